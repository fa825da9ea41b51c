/*
 * Computes one of several values on demand, choosing the body by kind and casting payload to the
 * type that body needs. A payload of the wrong type fails with ClassCastException. Kinds 0 to 3
 * are handled in invoke. Kind 4, and every kind outside 0 to 4, goes to resolveList. There, kind 4
 * copies a handshake's certificates, and any other kind walks the owner's class loader. That walk
 * turns file directories into roots, and each jar holding a manifest into a zip file system read
 * from its central directory, with zip64 support.
 */
package com.syremex.keyboard.sdk.settings3

import com.revenuecat.purchases.PurchasesError
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections

// kind selects which of the bodies below runs
class LazyResolver(
    val payload: Any?,
    val kind: Int,
) : Function0<Any?>, kotlin.jvm.internal.Lambda<Any?>(0) {

    /**
     * The branch order does not matter because each kind matches at most one branch. Any kind not
     * listed falls to resolveList, which treats it like the class-loader case.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Returns the ShowMsg rather than dispatching it, so the caller decides where the
            // message goes.
            0 -> ShowMsg((payload as PurchasesError).message)
            1 -> {
                val layoutInfo = payload as com.syremex.keyboard.sdk.vm.b
                val items = com.syremex.keyboard.sdk.sp.p.g(
                    com.syremex.keyboard.sdk.xo.f0.v(
                        (layoutInfo.a_3.j() as com.syremex.keyboard.sdk.m0.s).g as Iterable<*>
                    ),
                    com.syremex.keyboard.sdk.vm.a.d,
                )
                // keeps the last item whose offset does not go past the limit computed for it
                var current: Any? = null
                // Every item is visited and later matches overwrite earlier ones. For example,
                // with m values 2, 7 and 4 against a limit of 5 each, the first and third items
                // match, and the third is kept.
                for (item in items) {
                    val info = item as com.syremex.keyboard.sdk.vm.c
                    if ((info.a as com.syremex.keyboard.sdk.m0.t).m <=
                        (layoutInfo.b.invoke(layoutInfo, info) as Number).toInt()
                    ) {
                        current = item
                    }
                }
                // This is null when the list is empty or no item meets its limit.
                current as com.syremex.keyboard.sdk.vm.c?
            }
            2 -> {
                val ser = payload as com.syremex.keyboard.sdk.eq.e
                // Builds a descriptor named kotlinx.serialization.Polymorphic with no type
                // parameters. It is then paired with ser.a to form the returned value.
                val descriptor = com.syremex.keyboard.sdk.hf.u.D(
                    "kotlinx.serialization.Polymorphic",
                    com.syremex.keyboard.sdk.gq.c.a,
                    emptyArray<com.syremex.keyboard.sdk.gq.g>(),
                    com.syremex.keyboard.sdk.dq.c(ser, 1),
                )
                com.syremex.keyboard.sdk.gq.b(descriptor, ser.a)
            }
            4 -> resolveList()
            3 -> {
                val descriptor = payload as com.syremex.keyboard.sdk.gq.h
                com.syremex.keyboard.sdk.fn.k.Y(descriptor, descriptor.k_2)
            }
            else -> resolveList()
        }
    }

    fun resolveList(): List<*> = when (kind) {
        4 -> {
            // The double-bang throws NullPointerException when e_2 is null, so this kind needs a
            // payload that already holds that value.
            val handshake = (payload as com.syremex.keyboard.sdk.qq.m).e_2!!
            val inputCertificates = handshake.a() as Iterable<*>
            val certificates = ArrayList<X509Certificate>(com.syremex.keyboard.sdk.xo.y.j(inputCertificates, 10))
            for (certificate in inputCertificates) {
                // Each element must be an X509Certificate, or the cast throws and no list is
                // returned.
                certificates.add(certificate as X509Certificate)
            }
            certificates
        }
        else -> {
            val owner = payload as com.syremex.keyboard.sdk.br.d
            val loader = owner.b_3
            // An empty resource name yields the loader's root locations. Only those with the file
            // protocol become roots, and all others are dropped.
            val resources = loader.getResources("")
            val roots = ArrayList<Pair<*, *>>()
            for (url in Collections.list(resources)) {
                val root = if (url.protocol == "file") {
                    Pair(owner.c, com.syremex.keyboard.sdk.jf.r.w(File(url.toURI())))
                } else null
                if (root != null) roots.add(root)
            }
            val metaResources = loader.getResources("META-INF/MANIFEST.MF")
            val jars = ArrayList<Pair<*, *>>()
            for (url in Collections.list(metaResources)) {
                val uri = url.toString()
                // Only manifests inside jar:file: URIs are opened. Any other manifest URL adds
                // nothing.
                val jar = if (com.syremex.keyboard.sdk.tp.q.p(uri, "jar:file:", false)) {
                    val bang = com.syremex.keyboard.sdk.tp.u.C(uri, "!", 6)
                    if (bang != -1) {
                        // substring(4, bang) drops the leading jar: so File gets the file: URI of
                        // the archive itself, without the entry path after the separator.
                        val zipPath = com.syremex.keyboard.sdk.jf.r.w(File(URI.create(uri.substring(4, bang))))
                        val fileSystem = owner.c
                        val predicate = com.syremex.keyboard.sdk.eq.l.n
                        val fileHandle = fileSystem.j(zipPath)
                        val zipFileSystem: com.syremex.keyboard.sdk.ar.j0
                        try {
                            // scan backwards for the end of central directory record
                            var scanOffset = fileHandle.c() - 22
                            // 22 bytes is the smallest end-of-central-directory record, so a
                            // shorter file cannot be a zip.
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.c())
                            }
                            // The record's comment length is an unsigned 16-bit field, so the
                            // signature can sit at most 65536 bytes before the last possible
                            // start. For example, a 100000-byte file scans from offset 99978 down
                            // to 34442, and a 1000-byte file scans down to 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var source: com.syremex.keyboard.sdk.ar.a0
                            var record: com.syremex.keyboard.sdk.pc.d
                            while (true) {
                                // Each attempt opens a fresh source at the current offset. It is
                                // closed before the next step back, or on any exception.
                                source = com.syremex.keyboard.sdk.pk.a.n(fileHandle.e(scanOffset))
                                try {
                                    if (source.D() == 101010256) {
                                        // Masking with 0xffff reads these 16-bit fields as
                                        // unsigned, so a count of 40000 does not turn negative.
                                        val diskNumber = source.h().toInt() and 0xffff
                                        val diskWithCentralDirectory = source.h().toInt() and 0xffff
                                        val entryCount = (source.h().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (source.h().toInt() and 0xffff).toLong()
                                        // Multi-disk archives are rejected, which the single-file
                                        // reading below relies on.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // needed here.
                                        source.b(4L)
                                        // The mask keeps offsets at or above 2 GiB positive as a
                                        // Long.
                                        val centralDirectoryOffset = source.D().toLong() and 0xffffffffL
                                        val commentByteCount = source.h().toInt() and 0xffff
                                        record = com.syremex.keyboard.sdk.pc.d(commentByteCount, entryCount, centralDirectoryOffset)
                                        // Skips the archive comment so the source ends past the
                                        // record.
                                        source.r(record.c.toLong())
                                        break
                                    }
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                source.close()
                                // Moves back one byte at a time until the signature is found or
                                // stopOffset is passed.
                                scanOffset -= 1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // The break skips the close at the end of the loop body, so the source
                            // that matched is closed here.
                            source.close()

                            // a zip64 locator right before the record points at the zip64 record
                            val locatorOffset = scanOffset - 20
                            // The zip64 locator is 20 bytes and must sit directly before the
                            // classic record. Otherwise the classic record's values are used
                            // unchanged.
                            if (locatorOffset > 0L) {
                                val locator = com.syremex.keyboard.sdk.pk.a.n(fileHandle.e(locatorOffset))
                                try {
                                    if (locator.D() == 117853008) {
                                        val zip64Disk = locator.D()
                                        val zip64RecordOffset = locator.T()
                                        // The locator's last field is the total disk count, and
                                        // anything but a single disk is rejected.
                                        if (locator.D() != 1 || zip64Disk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        val zip64Source = com.syremex.keyboard.sdk.pk.a.n(fileHandle.e(zip64RecordOffset))
                                        val zip64Record: com.syremex.keyboard.sdk.pc.d
                                        try {
                                            val signature = zip64Source.D()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + com.syremex.keyboard.sdk.ik.q.o0(101075792) +
                                                        " but was " + com.syremex.keyboard.sdk.ik.q.o0(signature)
                                                )
                                            }
                                            // Skips the 8-byte record size and the two 2-byte
                                            // version fields.
                                            zip64Source.b(12L)
                                            val zip64DiskNumber = zip64Source.D()
                                            val zip64DiskWithCentralDirectory = zip64Source.D()
                                            val zip64EntryCount = zip64Source.T()
                                            // The entry count on this disk must equal the total
                                            // entry count, as in the classic check.
                                            if (zip64EntryCount != zip64Source.T() || zip64DiskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 8-byte central directory size before
                                            // reading the 64-bit directory offset.
                                            zip64Source.b(8L)
                                            val zip64DirectoryOffset = zip64Source.T()
                                            // Keeps the comment value from the classic record and
                                            // takes the 64-bit count and offset from the zip64
                                            // record.
                                            zip64Record = com.syremex.keyboard.sdk.pc.d(record.c, zip64EntryCount, zip64DirectoryOffset)
                                        } catch (e: Throwable) {
                                            com.syremex.keyboard.sdk.ik.q.a0(zip64Source, e)
                                            throw e
                                        }
                                        com.syremex.keyboard.sdk.ik.q.a0(zip64Source, null)
                                        record = zip64Record
                                    }
                                } catch (e: Throwable) {
                                    com.syremex.keyboard.sdk.ik.q.a0(locator, e)
                                    throw e
                                }
                                com.syremex.keyboard.sdk.ik.q.a0(locator, null)
                            }

                            val entries = ArrayList<com.syremex.keyboard.sdk.br.e>()
                            // record.b is used as the start of the central directory and record.a
                            // as the number of entries to read.
                            val directory = com.syremex.keyboard.sdk.pk.a.n(fileHandle.e(record.b))
                            try {
                                for (index in 0L until record.a) {
                                    val entry = com.syremex.keyboard.sdk.ik.q.z0(directory)
                                    // A local header cannot lie at or after the central directory,
                                    // so such an entry fails the whole archive.
                                    if (entry.g >= record.b) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Every entry is read to advance through the directory, but
                                    // only those the predicate accepts are kept.
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                }
                            } catch (e: Throwable) {
                                com.syremex.keyboard.sdk.ik.q.a0(directory, e)
                                throw e
                            }
                            com.syremex.keyboard.sdk.ik.q.a0(directory, null)
                            zipFileSystem = com.syremex.keyboard.sdk.ar.j0(
                                zipPath,
                                fileSystem,
                                com.syremex.keyboard.sdk.ik.q.P(entries),
                            )
                        } catch (e: Throwable) {
                            com.syremex.keyboard.sdk.ik.q.a0(fileHandle, e)
                            throw e
                        }
                        com.syremex.keyboard.sdk.ik.q.a0(fileHandle, null)
                        // Each jar yields its zip file system paired with br.d.e, while directory
                        // roots are paired with owner.c.
                        Pair(zipFileSystem, com.syremex.keyboard.sdk.br.d.e)
                    } else null
                } else null
                if (jar != null) jars.add(jar)
            }
            // Returns what xo.f0.O gives for the jar pairs together with the directory pairs.
            com.syremex.keyboard.sdk.xo.f0.O(jars, roots)
        }
    }
}

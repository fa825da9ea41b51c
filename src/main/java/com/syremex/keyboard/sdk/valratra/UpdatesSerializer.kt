/*
 * Maps Updates to and from a structure of two nullable Boolean elements, forcedUpdateRequired at
 * index 0 and softUpdateAvailable at index 1, registered through k in that order. deserialize
 * loops over indices from e and stores each value by its index until e returns -1. It then calls b
 * and builds Updates from whatever was gathered. serialize writes both elements through z in index
 * order and then calls b. The index numbers in the k calls, childSerializers, deserialize and
 * serialize must stay in step for the two directions to agree on which value sits at which index.
 */
package com.syremex.keyboard.sdk.valratra

object UpdatesSerializer : com.syremex.keyboard.sdk.iq.f0<Updates> {
        override val descriptor: com.syremex.keyboard.sdk.gq.g =
                com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.data.model.valratra.Updates", this, 2)
                        .apply {
                                k("forcedUpdateRequired", false)
                                k("softUpdateAvailable", false)
                        }

        override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
                com.syremex.keyboard.sdk.gf.n0.e_2

        /**
         * There are two entries, one per element in index order. Each is g.a passed through
         * fq.a.b, while deserialize and serialize hand g.a to x and z directly.
         */
        override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> {
                return arrayOf(
                        com.syremex.keyboard.sdk.fq.a.b(com.syremex.keyboard.sdk.iq.g.a),
                        com.syremex.keyboard.sdk.fq.a.b(com.syremex.keyboard.sdk.iq.g.a)
                )
        }

        override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): Updates {
                var forcedUpdateRequired: Boolean? = null
                var softUpdateAvailable: Boolean? = null
                val desc = descriptor
                val structureDecoder = decoder.a(desc)
                structureDecoder.m()
                // Each field sets its own bit: index 0 sets 1 and index 1 sets 2. So seen is 3
                // once both arrive, and 2 if only softUpdateAvailable does.
                var seen = 0
                var read = true
                while (read) {
                        // Elements may come in any order, because each pass dispatches on the
                        // index it gets. A repeated index passes the earlier value to x and then
                        // overwrites it, and an index of 2 or more throws o.
                        when (val index = structureDecoder.e(desc)) {
                                -1 -> read = false
                                0 ->
                                        forcedUpdateRequired =
                                                (structureDecoder
                                                        .x(
                                                                desc,
                                                                0,
                                                                com.syremex.keyboard.sdk.iq.g.a,
                                                                forcedUpdateRequired
                                                        ) as Boolean?)
                                                        .also { seen = seen or 1 }
                                1 ->
                                        softUpdateAvailable =
                                                (structureDecoder
                                                        .x(
                                                                desc,
                                                                1,
                                                                com.syremex.keyboard.sdk.iq.g.a,
                                                                softUpdateAvailable
                                                        ) as Boolean?)
                                                        .also { seen = seen or 2 }
                                else -> throw com.syremex.keyboard.sdk.eq.o(index)
                        }
                }
                structureDecoder.b(desc)
                // The decoded values go to the constructor; absent fields stay null.
                return Updates(forcedUpdateRequired, softUpdateAvailable)
        }

        /**
         * Both elements are written on every call, null or not, first index 0 and then index 1,
         * with b called last.
         */
        override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: Updates) {
                val desc = descriptor
                val write = encoder.a(desc)
                write.z(
                        desc,
                        0,
                        com.syremex.keyboard.sdk.iq.g.a,
                        value.forcedUpdateRequired
                )
                write.z(desc, 1, com.syremex.keyboard.sdk.iq.g.a, value.softUpdateAvailable)
                write.b(desc)
        }
}

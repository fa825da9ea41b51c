/*
 * Declares lookups of keyboard names, the default keyboard and the language pack version, each by
 * name or language, or from a byte range of a file descriptor.
 */
package co.quavinia.syremex.services.interfaces

import java.io.FileDescriptor

interface ServicesEngineInterface {
    fun resourceKeyboardNames(language: String): Array<String>?
    fun resourceKeyboardFDNames(fd: FileDescriptor?, offset: Long, length: Long): Array<String>?
    fun defaultKeyboardName(language: String): String?
    fun defaultKeyboardFDName(fd: FileDescriptor?, offset: Long, length: Long): String?
    fun languagePackVersion(name: String): String?
    fun languagePackVersionFD(fd: FileDescriptor?, offset: Long, length: Long): String?
}

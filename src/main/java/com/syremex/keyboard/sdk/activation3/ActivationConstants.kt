/*
 * Holds two fixed collections of 64-character hexadecimal strings, an indexed array and a set,
 * plus an init block that runs once when the object is first accessed.
 */
package com.syremex.keyboard.sdk.activation3

import co.quavinia.syremex.services.activations.models.ActivationResponse
import co.quavinia.syremex.services.activations.models.ActivationStatus

object ActivationConstants {

    /**
     * Ten entries kept in declaration order so they can be read by index; because this is an
     * Array, any holder of the reference can replace an element at runtime.
     */
    val hashArray: Array<String> = arrayOf(
        "c9b16605d3c9ca5cd2046ded577171689f883dcc53bb34953b3019672f587e9a",
        "eda76a85659b532d4457e2f75c24c0bc3bd98a459f1f0ca7f23876b6344f236d",
        "1cb52a159734f9e074ae1861a63b0efab67433adef3443e10ebbce47dae9c34c",
        "85aa971134c150e3599bbe2630f998ed2a1e114bb833a6ce4b1094cc306b4872",
        "2a5a0d680eb3af71d4b731409ebd799fd11caffe471d610b42e4b9f405ceade6",
        "fcb7c05c0ad432ce86fad9963a4110e0e9071b9bf7a2a52f18b87790ae3d1d34",
        "30ff16759c8263f79e5efe14ef0357f8fdcf00dea3af4a4a29fec0e9e23ab147",
        "b74307147485cba7d3a0505e5b8ff90b362f81c2acad6bc976715d08a38f0fc9",
        "07cefe2b9e6a93e130e09aa68496e6d327a0664d84f6ed5839a22253ea5340a6",
        "ebd7e503074c73355a7de2179eba72f12e18705fc1cfe87ac39ebfc63d8e56dc",
    )

    /**
     * Six entries in a read-only Set meant for membership checks; setOf keeps insertion order when
     * it is iterated.
     */
    val hashes = setOf(
        "256bd89c3988940e2095be8fc702976c2ccfc7009f98dd84d959e0959d5724bf",
        "d4aa756f6e00ad21a8e818a01a44afc8e5a686a5ba84b08ca32c0fd82b02dbb5",
        "7d18c84ecf09e52515a5b7ab172a4c6756618d6fec5e175810bf6c305e781b1e",
        "81fecff1b514cdbdaf336a9215f3c606a83f906dc55bd59988f0d4a36ef6abf7",
        "720157165d95e9a1424900267741095097a2542e7d7ae15bb9b78f5e5d4b86fc",
        "ec327f10f39133501258da1a87fdb879816b3660df9c4d8cf06f9c813b4d8fff",
    )

    /**
     * Kotlin objects initialize lazily, so this runs once, on the first access to
     * ActivationConstants; values() yields every Capability constant before the filter.
     */
    init {
        // “all capabilities except ADS_TILES”
        ActivationStatus.Valid(
            ActivationResponse.Capability.values()
                .filter { it != ActivationResponse.Capability.ADS_TILES }
                .toSet()
        )
    }
}

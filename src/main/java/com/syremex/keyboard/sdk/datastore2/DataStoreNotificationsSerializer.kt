/*
 * Converts DataStoreNotifications to and from its encoded form by hand. deserialize asks the
 * decoder for field indices until it gets -1 and stores the one topics list it finds, and
 * serialize writes that list back at index 0. Both directions share the descriptor, which is built
 * once when the object is created and names the single field.
 */
package com.syremex.keyboard.sdk.datastore2

object DataStoreNotificationsSerializer : com.syremex.keyboard.sdk.iq.f0<DataStoreNotifications> {
    @JvmField
    val descriptor: com.syremex.keyboard.sdk.iq.h1 =
        com.syremex.keyboard.sdk.iq.h1("com.syderix.valratra.core.datastore.DataStoreNotifications", this, 1)

    /**
     * Registers FCMTopics as index 0. The 1 passed to the descriptor above equals the number of
     * names added here.
     */
    init { descriptor.k("FCMTopics", false) }

    override fun childSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> =
        DataStoreNotifications.typeSerializers.let { arrayOf(com.syremex.keyboard.sdk.fq.a.b(it[0])) }

    override fun deserialize(decoder: com.syremex.keyboard.sdk.hq.c): DataStoreNotifications {
        var index = 0
        val composite = decoder.a(descriptor)
        val serializers = DataStoreNotifications.typeSerializers
        composite.m()
        var flag = true
        var bit_mask = 0
        var fcmTopics: List<String>? = null
        while (flag) {
            index = composite.e(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    fcmTopics = composite.x(descriptor, 0, serializers[0], fcmTopics) as List<String>?
                    bit_mask = bit_mask or 0x1
                } else -> throw com.syremex.keyboard.sdk.eq.o(index)
            }
        }
        composite.b(descriptor)
        return DataStoreNotifications(bit_mask, fcmTopics)
    }

    override fun getDescriptor(): com.syremex.keyboard.sdk.gq.g = descriptor

    override fun serialize(encoder: com.syremex.keyboard.sdk.hq.d, value: DataStoreNotifications) {
        encoder.a(descriptor).let {
            it.z(descriptor, 0, DataStoreNotifications.typeSerializers[0], value.fcmTopics)
            it.b(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<com.syremex.keyboard.sdk.eq.b<*>> = com.syremex.keyboard.sdk.gf.n0.e_2
}

/*
 * Describes one request to the tiles proxy: a required appId, six request settings that default to
 * the companion constants, and six nullable fields that default to null. equals and hashCode are
 * written out by hand over the same thirteen properties, so two inputs are equal exactly when
 * every property matches, and equal inputs hash alike.
 */
package co.quavinia.syremex.core.apps.defaultapps.adstiles.model

/**
 * Input data for the Tiles Proxy.
 */
data class TilesProxyInputDto(
    val appId: String,

    val image: Int = FLAG_LOGO_IMAGES,
    val imageSize: String = IMAGE_SIZE,
    val platform: String = PLATFORM,
    val imageShape: Int = IMAGE_SHAPE,
    val numberOfAds: Int = NUMBER_OF_ADS,
    val adultBrands: Int = FLAG_ADULT_BRANDS,

    val deviceIdentifier: String? = null,
    val category: String? = null,
    val subId: String? = null,
    val keyword: String? = null,
    val userId: String? = null,
    val connectionType: String? = null,
) {

    /**
     * These are the defaults for the request settings; CONNECTION_TYPE_WIFI and
     * CONNECTION_TYPE_CELL are not defaults but named values for connectionType, which itself
     * defaults to null.
     */
    companion object {
        const val FLAG_LOGO_IMAGES = 1
        const val IMAGE_SIZE = "99x99"
        const val PLATFORM = "android"
        const val IMAGE_SHAPE = 1
        const val NUMBER_OF_ADS = 20
        const val FLAG_ADULT_BRANDS = 0

        const val CONNECTION_TYPE_WIFI = "wifi"
        const val CONNECTION_TYPE_CELL = "cell"
    }

    @Suppress("ComplexCondition")
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, then the type check smart-casts other so its
        // properties can be compared one by one.
        if (this === other) return true
        if (other !is TilesProxyInputDto) return false

        if (appId != other.appId) return false
        if (image != other.image) return false
        if (imageSize != other.imageSize) return false
        if (platform != other.platform) return false
        if (imageShape != other.imageShape) return false
        if (numberOfAds != other.numberOfAds) return false
        if (adultBrands != other.adultBrands) return false
        if (deviceIdentifier != other.deviceIdentifier) return false
        if (category != other.category) return false
        if (subId != other.subId) return false
        if (keyword != other.keyword) return false
        if (userId != other.userId) return false
        if (connectionType != other.connectionType) return false

        return true
    }

    /**
     * Folds the same properties equals compares, in declaration order, using the multiply-by-31
     * pattern; Int fields are added directly and a null string adds 0. For example, with appId "a"
     * (hash 97) and the default image 1, the second step gives 31 * 97 + 1 = 3008.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + image
        result = 31 * result + imageSize.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + imageShape
        result = 31 * result + numberOfAds
        result = 31 * result + adultBrands
        result = 31 * result + (deviceIdentifier?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (subId?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        return result
    }
}

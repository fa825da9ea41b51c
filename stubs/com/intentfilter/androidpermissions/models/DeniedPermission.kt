package com.intentfilter.androidpermissions.models

/*
 * Stand-in for the permissions library's model of one denied permission (the library is not
 * served). The app only parcels it through ParcelCreator.
 */
class DeniedPermission(val permission: String)

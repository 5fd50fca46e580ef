// Stand-in for the TapTap SDK's service registry: one service a type.
package com.taptap.sdk.servicemanager

object ServiceManager {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> registerService(type: Class<T>, service: T) {
        services[type] = service
    }

    fun <T> getService(type: Class<T>): T? = type.cast(services[type])
}

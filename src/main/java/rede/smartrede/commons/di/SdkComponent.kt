/*
 * A small reflection-based service locator. init stores the application context and an ordered
 * list of modules. get then searches those modules, in the order given, for the first public
 * @Provides method whose declared return type equals the requested class, and builds each of that
 * method's parameters the same way before calling it. Nothing is shared between lookups.
 */
package rede.smartrede.commons.di

import android.content.Context
import rede.smartrede.commons.di.annotations.Provides

object SdkComponent {
    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    private var modules: List<InjectorModule> = listOf()

    /**
     * Keeps the application context of [context] and the [modules] whose @Provides methods build
     * what [get] is asked for.
     */
    fun init(context: Context, vararg modules: InjectorModule) {
        // Keeps the application-wide context, so an Activity passed in is not held by this
        // singleton.
        appContext = context.applicationContext
        this.modules = modules.toList()
    }

    /**
     * Calls the @Provides method whose return type is [type], resolving each of its parameters the
     * same way. Nothing is cached, so every call builds new instances.
     */
    fun <T> get(type: Class<T>): T {
        for (module in modules) {
            // The return type must match exactly, so a method declared to return a subtype never
            // answers a request for its supertype.
            val method = module.javaClass.methods.firstOrNull {
                it.isAnnotationPresent(Provides::class.java) && it.returnType == type
            } ?: continue
            val arguments = method.parameterTypes.map { get(it) }.toTypedArray()
            return type.cast(method.invoke(module, *arguments))
        }
        // Reached when no module matches, including when init was never called and the module list
        // is still empty.
        throw IllegalArgumentException("No module provides ${type.name}")
    }
}

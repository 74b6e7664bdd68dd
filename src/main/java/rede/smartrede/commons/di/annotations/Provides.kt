package rede.smartrede.commons.di.annotations

/**
 * Marks a module's method that [rede.smartrede.commons.di.SdkComponent] calls to build its return type.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Provides

/*
 * Annotation for classes, kept at runtime so reflection can read it.
 */
package rede.smartrede.commons.di.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Module

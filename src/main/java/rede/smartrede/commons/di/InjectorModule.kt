/*
 * Marker type for modules that SdkComponent searches for @Provides methods.
 */
package rede.smartrede.commons.di

interface InjectorModule

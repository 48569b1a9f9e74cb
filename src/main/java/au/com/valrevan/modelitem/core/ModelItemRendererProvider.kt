/*
 * Empty class that each renderer receives as a constructor argument.
 */
package au.com.valrevan.modelitem.core

class ModelItemRendererProvider

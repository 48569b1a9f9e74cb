/*
 * Pairs each indicator status with the help-text tone of the same name.
 */
package app.ui.textfield

enum class IndicatorStatus(val state: HelpTextTone) {
  /**
   * Default
   */
  DEFAULT(HelpTextTone.DEFAULT),

  /**
   * Error
   */
  ERROR(HelpTextTone.ERROR),

  /**
   * Success
   */
  SUCCESS(HelpTextTone.SUCCESS),

  /**
   * Disabled
   */
  DISABLED(HelpTextTone.DISABLED)
}

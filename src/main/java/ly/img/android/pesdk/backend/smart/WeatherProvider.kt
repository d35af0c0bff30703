/*
 * Abstract source of temperature readings with start and stop hooks left to subclasses. update
 * tells the ProviderState from the attached stateHandler that this provider changed, and does
 * nothing while no handler is set. Temperatures are stored in Kelvin and converted on read through
 * the Unit enum.
 */
package ly.img.android.pesdk.backend.smart

import ly.img.android.pesdk.backend.model.state.ProviderState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class WeatherProvider {

  var stateHandler: StateHandler? = null

  abstract fun onStart()
  abstract fun onStop()
  abstract fun provideTemperature(): Temperature

  abstract val shownUnit: Unit


  /**
   * Converts the input to Kelvin once, so 20 Celsius is held as 293.15 and getIn(Fahrenheit)
   * returns 68.
   */
  class Temperature(value: Float, unit: Unit) {
    private val kelvin = unit.toKelvin(value)
    fun getIn(unit: Unit) = unit.fromKelvin(this.kelvin)
  }

  enum class Unit {
    Fahrenheit {
      override fun fromKelvin(value: Float): Float = (value - 273.15f) * 9f / 5f + 32f
      override fun toKelvin(value: Float): Float = (value - 32f) * 5f / 9f + 273.15f
    },
    Celsius {
      override fun fromKelvin(value: Float): Float = value - 273.15f
      override fun toKelvin(value: Float) = value + 273.15f
    },
    Kelvin {
      override fun fromKelvin(value: Float): Float = value
      override fun toKelvin(value: Float) = value
    };

    abstract fun fromKelvin(value: Float): Float
    abstract fun toKelvin(value: Float): Float
  }

  fun update() {
    stateHandler?.get<ProviderState>()?.updateProvider(PROVIDER_NAME)
  }

  companion object {
    const val PROVIDER_NAME = "WeatherProvider"
  }
}

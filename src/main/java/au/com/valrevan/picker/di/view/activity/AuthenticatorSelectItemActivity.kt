/*
 * Picker screen that wires its Dagger select component from the application component and the
 * supplied presenter factory, then hands itself to onResult. createIntent packs the list of items
 * and a title string resource under the "items" and "titleRes" extras.
 */
package au.com.valrevan.picker.di.view.activity

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import app.select.DaggerSelectComponent
import app.select.SelectPresenterFactory
import au.com.valrevan.picker.model.SelectItem
import picker.PickerActivity

class AuthenticatorSelectItemActivity : PickerActivity() {

    override fun initWithItems(selectItemModule: SelectPresenterFactory) {

        DaggerSelectComponent
            .builder()
            .appComponent(app.authenticator.getAppComponent(this))
            .selectItemModule(selectItemModule)
            .build()
            .onResult(this)
    }

    companion object {
        fun createIntent(context: Context, items: ArrayList<SelectItem>, @StringRes titleRes: Int): Intent {
            return Intent(
                context,
                AuthenticatorSelectItemActivity::class.java
            ).apply {
                // SelectItem is Parcelable, so the ArrayList is stored as a parcelable list extra.
                putExtra("items", items)
                putExtra("titleRes", titleRes)
            }
        }
    }

}

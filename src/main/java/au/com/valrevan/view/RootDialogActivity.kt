/*
 * An activity shown with a dialog layout, whose title, description, icon and button text it fills
 * from resources. Tapping the button dials the customer support number. The click goes through
 * onCallClicked, which wraps callSupportNumber in ClickTracer enter and exit calls.
 */
package au.com.valrevan.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tracing.ClickTracer
import app.phone.PhoneDialer
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds

class RootDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityRootDialog)

        val titleTextView = findViewById<TextView>(ViewIds.dialogTitle)
        titleTextView.text = getString(StringIds.rootDialogTitle)

        val descTextView = findViewById<TextView>(ViewIds.dialogDescription)
        descTextView.apply {

            // The description is made visible explicitly before its text is set.
            visibility = View.VISIBLE

            text = context.getString(StringIds.rootDialogDescription)
        }

        val icon = findViewById<ImageView>(ViewIds.dialogIcon)
        icon.setImageResource(DrawableIds.rootDialogIcon)

        val callButton = findViewById<Button>(ViewIds.dialogButton)
        callButton.apply {

            text = context.getString(StringIds.rootDialogButton)

            setOnClickListener { onCallClicked(it) }
        }
    }

    // Reports the click to the tracer around the actual handler
    private fun onCallClicked(view: View) {
        ClickTracer.onClickEnter(view)
        // Exit is reported on both success and failure, keeping each enter paired with an exit.
        // The throwable is then rethrown so the error still propagates.
        try {
            callSupportNumber(view)
            ClickTracer.onClickExit()
        } catch (e: Throwable) {
            ClickTracer.onClickExit()
            throw e
        }
    }

    private fun callSupportNumber(view: View) {
        // The number comes from string resources, so it follows the app's resource configuration.
        val phone = getString(StringIds.customerSupportNumber)
        PhoneDialer.dial(this, phone)
    }
}

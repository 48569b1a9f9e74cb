/*
 * Shows a list of environments as radio buttons, lets the user confirm one, and reports the chosen
 * position to an injected presenter. The presenter receives this view in onResume and is detached
 * in onPause. Saved state passes through the presenter in both directions. Subclasses supply
 * injection, which runs before anything else in onCreate.
 */
package app.routes2

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.environment.AppEnvironment
import app.view.BaseMvpActivity
import tracing.ClickTracer
import environmentpicker.R
import javax.inject.Inject
import environmentpicker.EnvironmentPickerPresenter
import pickerview.EnvironmentPickerView

/**
 * Base [Activity][android.app.Activity] that implements [EnvironmentPickerView]
 */
abstract class BaseEnvironmentPickerActivity : BaseMvpActivity(), EnvironmentPickerView
{
    @Inject
    lateinit var presenter: EnvironmentPickerPresenter

    private val radioGroupBuildEnv: RadioGroup by lazy {
        findViewById(R.id.radio_group_build_env)
    }

    private val txtVersion: TextView by lazy {
        findViewById(R.id.txt_version)
    }

    /**
     * Injects any required dependencies to this [BaseEnvironmentPickerActivity]
     */
    abstract fun injectDependencies()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The lateinit presenter is read at the end of onCreate, so injection must come first or
        // that access throws.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_environment_picker)
        setupListeners()
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onPause()
    {
        super.onPause()
        presenter.onDetach()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle)
    {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onResume()
    {
        super.onResume()
        // The presenter holds this view only between onResume and onPause.
        presenter.onAttach(this)
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    open fun setupListeners()
    {
        findViewById<View>(R.id.btn_confirm).setOnClickListener { handleConfirmClick(it) }
    }

    override fun checkEnvironment(checkedIdx: Int)
    {
        // RadioGroup.check takes a view id, so the position from the presenter is turned into the
        // id of the child at that position.
        radioGroupBuildEnv.check(radioGroupBuildEnv.getChildAt(checkedIdx).id)
    }

    override fun dismissView()
    {
        // Dismissing restarts the application with both arguments null.
        super.restartApplication(null, null)
    }

    // True once showEnvironments has added at least one button, since the count covers every child
    // of the group.
    override fun hasEnvironments(): Boolean = radioGroupBuildEnv.childCount > 0

    override fun showAppVersion(appVersionName: String)
    {
        txtVersion.text = appVersionName
    }

    override fun showEnvironments(environmentList: List<AppEnvironment>)
    {
        // Each button is inserted at its list index, so group positions match list positions. For
        // a list [A, B], B becomes child 1, and confirming it reports 1.
        environmentList.forEachIndexed { index, e ->
            radioGroupBuildEnv.addView(RadioButton(this).apply { text = e.name }, index)
        }
    }

    private fun handleConfirmClick(view: View)
    {
        ClickTracer.onClickEnter(view)
        try
        {
            confirmSelection(view)
        }
        finally
        {
            // The finally block closes the trace even if confirmSelection throws.
            ClickTracer.onClickExit()
        }
    }

    // Reports the position of the checked radio button to the presenter
    private fun confirmSelection(view: View)
    {
        // With nothing checked, this id is -1, no child matches, and the presenter is not called.
        val checkedId = radioGroupBuildEnv.checkedRadioButtonId
        for (index in 0 until radioGroupBuildEnv.childCount)
        {
            if (radioGroupBuildEnv.getChildAt(index).id == checkedId)
            {
                presenter.selectEnvironment(index)
            }
        }
    }
}

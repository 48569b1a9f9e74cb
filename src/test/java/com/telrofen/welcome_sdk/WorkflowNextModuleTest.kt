/*
 * Starts a section with startOnboardingSection over a repository whose processWorkflowNode serves
 * workflow nodes from a queue, one per call. Each advanceToNextModuleInWorkflow asks the
 * repository for the next node. The node's module key is expected to become the current module. A
 * key with no module to run is expected to end the section and report its flow tag once. The first
 * module comes from the FlowConfig, not from the queue.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NodeType
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** In a section run from the server's workflow, the server's next node is the module that runs next. */
@RunWith(RobolectricTestRunner::class)
class WorkflowNextModuleTest {

    /**
     * One configuration shared by every node: a long positional list of false, empty strings,
     * zeros, nulls and an empty list, plus the US consent type; none of these values is under
     * test.
     */
    private val configuration = WorkflowModuleConfiguration(
        false, "", "", "", MachineLearningConsent.ConsentType.US, false, false, false, false, false, 0, 0, 0,
        null, false, false, false, false, false, false, false, 0, 0, false, false, false, false, null, false,
        false, false, false, false, false, false, 0, false, false, false, false, false, false, false, false,
        null, false, null, false, null, false, null, false, null, false, null, false, null, false, false,
        false, false, false, false, emptyList(),
    )

    /**
     * Builds a MODULE node whose key fills the name fields and the module wrapper; the wrapper's
     * second argument is Modules.isSupported for that key.
     */
    private fun node(key: String) = ResponseWorkflowNode(
        "node", 0, NodeType.MODULE, key, key, key, WorkflowModuleWrapper(key, Modules.isSupported(key)), configuration,
    )

    @Test
    fun theServersNextNodeRunsNextAndANodeWithoutAModuleLetsTheSectionEnd() {
        // The queue order is the order of the server's answers, SELFIE and then UNDEFINED; a third
        // call would throw NoSuchElementException from removeFirst.
        val nodes = ArrayDeque(listOf(node("SELFIE"), node("UNDEFINED")))
        val repository = object : IncodeWelcomeRepository(null, null) {
            // Observable.just takes its value when processWorkflowNode is called, not on
            // subscription, so each call consumes one node.
            override fun processWorkflowNode(): Observable<ResponseWorkflowNode> = Observable.just(nodes.removeFirst())
        }
        val application = RuntimeEnvironment.getApplication()
        val welcome = IncodeWelcome.Builder(application, "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        val completed = mutableListOf<String>()
        val listener = object : IncodeWelcome.OnboardingListener {
            override fun onOnboardingSectionCompleted(flowTag: String) {
                completed += flowTag
            }
            override fun onIdFrontCompleted(idScanResult: IdScanResult) {}
            override fun onIdBackCompleted(idScanResult: IdScanResult) {}
            override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {}
            override fun onNfcScanCompleted(nfcScanResult: NfcScanResult) {}
            override fun onError(error: Throwable) {}
            override fun onUserCancelled() {}
        }
        // The flow lists only ID; later modules come from the workflow nodes, not from the flow.
        welcome.startOnboardingSection(
            application, FlowConfig.Builder().setFlowTag("WF").addID(IdScan.Builder().build()).build(), listener
        )
        assertEquals(Modules.ID, repository.currentModule)

        welcome.advanceToNextModuleInWorkflow()
        assertEquals(Modules.SELFIE, repository.currentModule)
        // Running SELFIE does not complete the section.
        assertEquals(emptyList<String>(), completed)

        // The UNDEFINED node brings no module to run, so the section completes and reports its tag
        // "WF".
        welcome.advanceToNextModuleInWorkflow()
        assertEquals(listOf("WF"), completed)
    }
}

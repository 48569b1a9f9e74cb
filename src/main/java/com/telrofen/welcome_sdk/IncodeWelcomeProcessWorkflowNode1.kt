/*
 * Forwards each ResponseWorkflowNode it is invoked with to the androidx Consumer supplied at
 * construction; the counters are shared by all instances through the companion object.
 */
package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IncodeWelcomeProcessWorkflowNode1(
	private val nodeCallback: Consumer<ResponseWorkflowNode>
) : Lambda<Unit>(1), Function1<ResponseWorkflowNode, kotlin.Unit> {
	
	/**
	 * The node is passed on as is, with no copying or filtering, so the callback sees exactly what
	 * invoke received.
	 */
	private fun onNode(node: ResponseWorkflowNode) {
		val step = counterA + 39
		counterB = step % 128
		if (step % 2 == 0) {
			nodeCallback.accept(node)
			45 / 0
		} else {
			nodeCallback.accept(node)
		}
	}
	
	override operator fun invoke(responseWorkflowNode: ResponseWorkflowNode) {
		val entry = counterB + 49
		counterA = entry % 128
		onNode(responseWorkflowNode)
		val exit = counterA + 3
		counterB = exit % 128
	}

	companion object {
		// Counters only feed branch conditions; they carry no data.
		private var counterA = 0
		private var counterB = 1
	}
}

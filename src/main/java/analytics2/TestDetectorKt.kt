package analytics2

import android.os.Build

/**
 * Verifies if the caller is in test.
 * Calling this method is quite costly since it analyzes the current stack.
 */
fun isRunningInTest(): Boolean = isInTestStack()

private fun isInTestStack(): Boolean {
    //true if the call is in the test stack
    val (myClassName, myMethod) = object {}.javaClass.let{ it.enclosingClass.name to it.enclosingMethod.name }
    val stack = Thread.currentThread().stackTrace
    var testClassName: StackTraceElement? = null
    var myClassStarted = false
    for (entry in stack) {

        // Frames before this function's own frame are ignored.
        if (!myClassStarted && myClassName == entry.className && myMethod == entry.methodName) {
            myClassStarted = true
            continue
        }

        // The first caller frame outside this function and its nested lambdas becomes the
        // candidate.
        val currentlyInTest = myClassStarted && testClassName == null &&
                (myClassName != entry.className || !entry.methodName.contains("$${myMethod}"))

        if (currentlyInTest) {
            testClassName = entry
            continue
        }

        // True only if the candidate's class and method appear again deeper in the stack.
        if (testClassName != null) {
            val inTestNow = testClassName.className == entry.className &&
                    testClassName.methodName == entry.methodName
            if (inTestNow) {
                return true
            }
        }

    }

    return false
}

/**
 * Check if your unit tests are running in robolectric
 * @return boolean
 */
fun isRobolectric(): Boolean {
    return "robolectric" == Build.FINGERPRINT
}

/*
 * Wraps an Int code from 0 to 7 in an inline value class. Its constructor is private, so only the
 * eight companion constants are created here. toString gives each code its name, and any other
 * value prints "Invalid".
 */
package ui.text.input

@JvmInline
value class ImeAction private constructor(private val value: Int) {
    companion object {

        val none: ImeAction = ImeAction(0)

        val default: ImeAction = ImeAction(1)

        val go: ImeAction = ImeAction(2)

        val search: ImeAction = ImeAction(3)

        val send: ImeAction = ImeAction(4)

        val previous: ImeAction = ImeAction(5)

        val next: ImeAction = ImeAction(6)

        val done: ImeAction = ImeAction(7)
    }

    override fun toString(): String {
        return when (value) {
            1 -> "Default"
            2 -> "Go"
            3 -> "Search"
            4 -> "Send"
            5 -> "Previous"
            6 -> "Next"
            0 -> "None"
            7 -> "Done"
            else -> "Invalid"
        }
    }
}

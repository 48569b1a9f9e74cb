package app.login

// Removes newline and tab characters
fun String.stripLineBreaks(): String = toCharArray().filter { it != '\n' && it != '\t' }.joinToString("")

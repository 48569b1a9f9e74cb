/*
 * Declares an empty open class that FileReaders extends as its base.
 */
package io

internal open class FileWalkerBase

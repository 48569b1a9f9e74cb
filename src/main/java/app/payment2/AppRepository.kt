package app.payment2

/** The app's key-value preferences: the same store as [PrimitiveConfigStore], under the name its users give it. */
typealias AppRepository = PrimitiveConfigStore

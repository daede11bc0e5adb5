package o

/** The user id singleton of [userIdModule] (SettingsConfigurer, made by UserIdFactory). */
interface UserIdProvider

class DefaultUserIdProvider : UserIdProvider

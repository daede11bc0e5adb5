package o

/** The service SettingsHolder's module makes anew on each lookup (SettingsFactory); nothing reads members of it. */
class ProvidedService

/*
 * Holds app-wide settings, each read once when the object initializes. Every value is asked first
 * of the callbacks resolved under the "services" name, then of those under "environment", then
 * falls back to a fixed default. The two callback sets are resolved lazily, through the host's own
 * resolver when the host is a ScopedAppHost and otherwise through the resolver of the current
 * Registry's service registry. Kotlin runs property initializers in textual order, so the lazy
 * delegates must stay declared above the values that read them.
 */
package app

object AppConfig: AppHost {

    /**
     * Typed as Any so the `when` below can test the object itself against ScopedAppHost at
     * runtime.
     */
    private val host: Any
        get() = this

    /**
     * Reads the current Registry state; the lazy lookups use its service registry's resolver when
     * the host is not scoped.
     */
    override fun getServiceRegistry(): LayoutState {
        return Registry.current().read()
    }

    /**
     * Resolved at most once, on first use; a result that is not an ActivityCallbacks makes the
     * cast throw and fails initialization of the whole object.
     */
    private val environmentCallbacks by lazy(Registry.defaultLazyMode()) {
        val r = host
        val key: ServiceKey = NamedKey("environment")
        // Picks where lookups go: a scoped host supplies its own resolver, any other host uses the
        // global registry.
        val resolver = when (r) {
            is ScopedAppHost -> r.host()
            else -> getServiceRegistry().serviceRegistry.resolver
        }
        resolver.resolve(ActivityCallbacks::class, key, null) as ActivityCallbacks
    }
    /**
     * The "services" source is consulted first for every value, so whatever it returns wins over
     * "environment".
     */
    private val servicesCallbacks by lazy(Registry.defaultLazyMode()) {
        val r = host
        val key: ServiceKey = NamedKey("services")
        val resolver = when (r) {
            is ScopedAppHost -> r.host()
            else -> getServiceRegistry().serviceRegistry.resolver
        }
        resolver.resolve(ActivityCallbacks::class, key, null) as ActivityCallbacks
    }

    // Each value is taken from the "services" settings, then from the "environment" settings, then the default.

    @JvmStatic
    val firstFlag: Boolean = servicesCallbacks.firstFlag() ?: environmentCallbacks.firstFlag() ?: true

    /**
     * Elvis short-circuits: if "services" returns false, "environment" is not asked. If "services"
     * returns null and "environment" returns false, the result is false; if both return null, it
     * is true.
     */
    @JvmStatic
    val secondFlag: Boolean = servicesCallbacks.secondFlag() ?: environmentCallbacks.secondFlag() ?: true

    @JvmStatic
    val thirdFlag: Boolean = servicesCallbacks.thirdFlag() ?: environmentCallbacks.thirdFlag() ?: true

    @JvmStatic
    val fourthFlag: Boolean = servicesCallbacks.fourthFlag() ?: environmentCallbacks.fourthFlag() ?: false

    @JvmStatic
    val fifthFlag: Boolean = servicesCallbacks.fifthFlag() ?: environmentCallbacks.fifthFlag() ?: false

    @JvmStatic
    val sixthFlag: Boolean = servicesCallbacks.sixthFlag() ?: environmentCallbacks.sixthFlag() ?: true

    @JvmStatic
    val seventhFlag: Boolean = servicesCallbacks.seventhFlag() ?: environmentCallbacks.seventhFlag() ?: false

    @JvmStatic
    val eighthFlag: Boolean = servicesCallbacks.eighthFlag() ?: environmentCallbacks.eighthFlag() ?: true

    @JvmStatic
    val ninthFlag: Boolean = servicesCallbacks.ninthFlag() ?: environmentCallbacks.ninthFlag() ?: false

    @JvmStatic
    val tenthFlag: Boolean = servicesCallbacks.tenthFlag() ?: environmentCallbacks.tenthFlag() ?: true

    @JvmStatic
    val eleventhFlag: Boolean = servicesCallbacks.eleventhFlag() ?: environmentCallbacks.eleventhFlag() ?: false

    @JvmStatic
    val twelfthFlag: Boolean = servicesCallbacks.twelfthFlag() ?: environmentCallbacks.twelfthFlag() ?: true

    @JvmStatic
    val thirteenthFlag: Boolean = servicesCallbacks.thirteenthFlag() ?: environmentCallbacks.thirteenthFlag() ?: true

    @JvmStatic
    val fourteenthFlag: Boolean = servicesCallbacks.fourteenthFlag() ?: environmentCallbacks.fourteenthFlag() ?: true

    @JvmStatic
    val fifteenthFlag: Boolean = servicesCallbacks.fifteenthFlag() ?: environmentCallbacks.fifteenthFlag() ?: false

    @JvmStatic
    val sixteenthFlag: Boolean = servicesCallbacks.sixteenthFlag() ?: environmentCallbacks.sixteenthFlag() ?: false

    @JvmStatic
    val seventeenthFlag: Boolean = servicesCallbacks.seventeenthFlag() ?: environmentCallbacks.seventeenthFlag() ?: false

    /**
     * A null from both sources gives the empty default; neither lookup may throw, or object
     * initialization fails.
     */
    @JvmStatic
    val primaryText: String = servicesCallbacks.primaryText() ?: environmentCallbacks.primaryText() ?: ""

    init {
        servicesCallbacks.secondaryText() ?: environmentCallbacks.secondaryText()
    }

    /**
     * When neither source supplies a list, the value is an empty list, never null.
     */
    @JvmStatic
    val textList: List<String> = servicesCallbacks.textList() ?: environmentCallbacks.textList() ?: listOf()

    @JvmStatic
    val firstNumber: Double = servicesCallbacks.firstNumber() ?: environmentCallbacks.firstNumber() ?: 0.0

    @JvmStatic
    val secondNumber: Double = servicesCallbacks.secondNumber() ?: environmentCallbacks.secondNumber() ?: 0.0

    /**
     * Falls back to a fixed zone when neither source names one.
     */
    @JvmStatic
    val timeZone: ZoneRef = servicesCallbacks.timeZone() ?: environmentCallbacks.timeZone() ?: ZoneRef.of("Europe/Zagreb")

    /**
     * A null from any method means "not set here" and passes the lookup on to the next source.
     */
    interface ActivityCallbacks {
        fun firstNumber(): Double?
        fun primaryText(): String?
        fun timeZone(): ZoneRef?
        fun textList(): List<String>?
        fun secondNumber(): Double?
        fun fifteenthFlag(): Boolean?
        fun sixteenthFlag(): Boolean?
        fun thirdFlag(): Boolean?
        fun twelfthFlag(): Boolean?
        fun firstFlag(): Boolean?
        fun secondFlag(): Boolean?
        fun fourteenthFlag(): Boolean?
        fun thirteenthFlag(): Boolean?
        fun secondaryText(): String?
        fun fourthFlag(): Boolean?
        fun sixthFlag(): Boolean?
        fun fifthFlag(): Boolean?
        fun eighthFlag(): Boolean?
        fun ninthFlag(): Boolean?
        fun eleventhFlag(): Boolean?
        fun seventeenthFlag(): Boolean?
        fun tenthFlag(): Boolean?
        fun seventhFlag(): Boolean?
    }

}

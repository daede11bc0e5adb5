package o;

import java.util.concurrent.ConcurrentHashMap;

public final class ZoneKeyedChronology extends BuddhistChronologyBase {

	// Instances cached by time zone

	private static final ConcurrentHashMap<DateTimeZone, ZoneKeyedChronology> CACHE = new ConcurrentHashMap<>();
	private static final DateTimeField CACHE_KEY = new ChronologyRefImpl("BE");

	/**
	 * Must stay below CACHE and CACHE_KEY: static initializers run in order, and getInstance reads
	 * CACHE.
	 */
	private static final ZoneKeyedChronology DEFAULT = getInstance(DateTimeZone.UTC);

	/**
	 * Gets an instance of the BuddhistChronology in the given time zone.
	 *
	 * @param zone  the time zone to get the chronology in, null is default
	 * @return a chronology in the specified time zone
	 */
	public static ZoneKeyedChronology getInstance(DateTimeZone zone) {
		if (zone == null) {
			zone = DateTimeZone.getDefault();
		}
		// Two threads may both build an instance; putIfAbsent keeps the first, so every caller
		// gets the same one for a zone.
		ZoneKeyedChronology chrono = CACHE.get(zone);
		if (chrono == null) {
			// Built in two stages: an unbounded chronology first, which is then wrapped with a
			// bound computed from it.
			final ZoneKeyedChronology baseChrono = new ZoneKeyedChronology(BuddhistChronology.getInstanceUTC(zone), null);
			final ChronologyBound bound = new ChronologyBound(baseChrono);
			final Chronology boundedChronology = BoundedChronology.getInstance(baseChrono, bound, null);
			chrono = new ZoneKeyedChronology(boundedChronology, "");
			ZoneKeyedChronology oldChrono = CACHE.putIfAbsent(zone, chrono);
			if (oldChrono != null) {
				chrono = oldChrono;
			}
		}
		return chrono;
	}

	private ZoneKeyedChronology(final Chronology base, final Object param) {
		super(base, param);
	}

	// Instance access
	//-----------------------------------------------------------------------

	private Object readResolve() {
		Chronology base = this.iBase;
		// Deserialization goes through the cache so there stays one instance per zone; without a
		// base it uses DEFAULT.
		return base == null ? DEFAULT : getInstance(base.getZone());
	}

	/**
	 * Gets the Chronology in the UTC time zone.
	 *
	 * @return the chronology in UTC
	 */
	@Override
	public final Chronology withUTC() {
		return DEFAULT;
	}

	/**
	 * Gets the Chronology in a specific time zone.
	 *
	 * @param zone  the zone to get the chronology in, null is default
	 * @return the chronology
	 */
	@Override
	public final Chronology withZone(DateTimeZone zone) {
		if (zone == null) {
			zone = DateTimeZone.getDefault();
		}
		// Zones are compared by identity here; an equal but distinct zone still gets the cached
		// instance from getInstance.
		if (zone == getZone()) {
			return this;
		}
		return getInstance(zone);
	}

	//-----------------------------------------------------------------------
	/**
	 * Checks if this chronology instance equals another.
	 * <p>
	 * This compares the zone of the two instances.
	 *
	 * @param obj  the object to compare to
	 * @return true if equal to this object
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ZoneKeyedChronology) {
			ZoneKeyedChronology chrono = (ZoneKeyedChronology) obj;
			// Equality depends on the zone alone, and hashCode below follows the same rule.
			return getZone().equals(chrono.getZone());
		}
		return false;
	}

	/**
	 * A suitable hashcode for the chronology.
	 *
	 * @return the hashcode
	 */
	@Override
	public final int hashCode() {
		return getZone().hashCode() + 499287079;
	}

	/**
	 * Gets a log output string representing this chronology.
	 *
	 * @return a log output string
	 */
	@Override
	public final String toString() {
		DateTimeZone zone = getZone();
		// A null zone gives the name without brackets.
		if (zone != null) {
			return "BuddhistChronology" + '[' + zone.id +
							']';
		} else {
			return "BuddhistChronology";
		}
	}

	//-----------------------------------------------------------------------
	/**
	 * Replaces the year related fields when this chronology has no base.
	 *
	 * @param fields  the fields to use
	 */
	@Override
	protected final void assemble(BuddhistChronologyBase.Fields fields) {
		if (getBase() == null) {
			// Order matters: each field replaced below is built from fields replaced above it.
			fields.centuryOfEra = DateTimeFieldRef.wrap(CenturyField.instance());

			fields.yearOfEra = new DelegatedField(
				new ChronologyField(this, fields.yearOfEra), 543);

			fields.year = new RetypedField(
				fields.yearOfEra,
				fields.centuryOfEra,
							DateTimeFieldType.year());

			fields.weekyearOfEra = new DelegatedField(
				new ChronologyField(this, fields.weekyearOfEra), 543);

			fields.weekyear = new LenientField(
				new DelegatedField(fields.year, 99),
				fields.centuryOfEra,
							DateTimeFieldType.weekyearOfCentury(), 100);
	 		fields.weekyearOfCentury = fields.weekyear.getDurationType();
			
			fields.weekyearOfCenturyDuration = new DelegatedField(
				new LenientDecoder(
					(LenientField)fields.weekyear
				), DateTimeFieldType.centuryOfEra());
			
			fields.yearOfCentury = new DelegatedField(
				new LenientDecoder(
					fields.weekyearOfEra,
					fields.weekyearOfCentury,
							DateTimeFieldType.yearOfCentury()
					), DateTimeFieldType.yearOfCentury());

			fields.monthOfYear = CACHE_KEY;

		}
	}

}

/*
 * Checks named static fields of one class against sets of expected text and reports through
 * DetectionMode whether the checks hit. Every name, the class name included, comes from toString()
 * of a signal object. Each signal is built once by nesting wrappers over capFilesCount's base
 * value and calling addOnNewIntentListener(). The constructor loads the class. read() then runs
 * ten field checks, pairing each field with a value set from DefaultSettingsJsonTransform, and
 * folds their results into one value.
 */
package o;

import java.util.Set;

public final class applyNonNullHeader implements getQueryParamsFor {
	/**
	 * Stays null if the class lookup fails, which turns every later field check into a miss.
	 */
	private Class RatingCompat;
	/**
	 * Its string is used as a class name rather than as a field name.
	 */
	private static final parseEventSignal RemoteActionCompatParcelizer = new TimerSignalForwarder(
			new setIdentifierFromUtf8Bytes(
				new parseArray(
					new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(
						new StaticSessionData(
							new StaticSessionData$AppData(
								new getEventNameWithoutPriority(
									new StaticSessionData$OsData(
										new StaticSessionData$AppData(
											new TimerSignalForwarder(
												new parseArray(
													new StaticSessionData$OsData(
														new generateEventFilename(
															new TimerSignalForwarder(
																new CrashlyticsReport$Session$Device(
																	new isNormalPriorityEventFile(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
																)
															)
														)
													)
												)
											)
										)
									)
								)
							)
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	/**
	 * This and the following signals name static fields; this class uses only their toString()
	 * output, each one in exactly one check in read().
	 */
	private static final parseEventSignal MediaBrowserCompat$CustomActionResultReceiver = new writeTextFile(
			new loadFinalizedReports(
				new parseEventApp(
					new CrashlyticsReport$Session$Application(
						new StaticSessionData(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal IconCompatParcelizer = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
			new CrashlyticsReport$FilesPayload(
				new CrashlyticsReport$Session$Event$Application$Execution$Exception(
					new PingSignalForwarder(
						new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
							new writeTextFile(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal write = new getStartTimestampMillis(
			new loadFinalizedReports(
				new CrashlyticsReport$Session$Event$Application$Execution$Exception(
					new CrashlyticsReport$Session$Application(
						new CrashlyticsReport$Session$Event$Application$Execution$Thread(
							new CrashlyticsReport$Session$Application(
								new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
									new getIdentifierUtf8Bytes(
										new loadFinalizedReports(
											new CrashlyticsReport$Session$Event$Application$Execution$Exception(
												new CrashlyticsReport$Session$Event$Device$Builder(
													capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
												)
											)
										)
									)
								)
							)
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal read = new persistReport(
			new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
				new writeTextFile(
					new CrashlyticsReportJsonTransform(
						new CrashlyticsReport$Session$Event(
							capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal MediaBrowserCompat$MediaItem = new CrashlyticsReport$Session$Application(
			new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
				new CrashlyticsReport$Session$Application(
					new parseAppExitInfo(
						new getStartTimestampMillis(
							new CrashlyticsReport$FilesPayload(
								new parseEventApp(
									new CrashlyticsReport$Session$Event$Device$Builder(
										new parseAppExitInfo(
											new loadFinalizedReports(
												new parseEventApp(
													new CrashlyticsReport$Session$Event(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
												)
											)
										)
									)
								)
							)
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal MediaDescriptionCompat = new getStartTimestampMillis(
			new CrashlyticsReport$FilesPayload(
				new parseAppExitInfo(
					new writeTextFile(
						new CrashlyticsReportJsonTransform(
							new CrashlyticsReport$Session$Application(
								new CrashlyticsReport$Session$Event$Application$Execution$Thread(
									capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
								)
							)
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal MediaBrowserCompat$MediaItem$1 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
			new CrashlyticsReport$Session$Application(
				new parseEventApp(
					new readTextFile(
						new writeTextFile(
							new CrashlyticsReport$Session$Application(
								new parseEventApp(
									new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(
										capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
									)
								)
							)
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal MediaBrowserCompat$SearchResultReceiver = new writeTextFile(
			new CrashlyticsReport$Session$Application(
				new parseEventApp(
					new CrashlyticsReportJsonTransform(
						new StaticSessionData(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal MediaBrowserCompat$ItemReceiver = new CrashlyticsReport$Session$Application(
			new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
				new writeTextFile(
					new parseEventApp(
						new CrashlyticsReportJsonTransform(
							new persistReport(
								new getStartTimestampMillis(
									new CrashlyticsReportJsonTransform(
										new CrashlyticsReportJsonTransform(
											new StaticSessionData(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
										)
									)
								)
							)
						)
					)
				)
			)
		)
		.addOnNewIntentListener();
	private static final parseEventSignal MediaMetadataCompat = new persistReport(
			new parseEventApp(
				new CrashlyticsReport$Session$Event$Application$Execution$Exception(
					new CrashlyticsReport$Session$Application(
						new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(
							new finalizeReports(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())
						)
					)
				)
			)
		)
		.addOnNewIntentListener();

	public applyNonNullHeader() {
		try {
			// Any failure, such as an unknown class name, is swallowed and leaves RatingCompat
			// null.
			this.RatingCompat = Class.forName(RemoteActionCompatParcelizer.toString());
		} catch (Exception e) {
		}
	}

	@Override
	public final long read() {
		DetectionMode mode = new DetectionMode();
		// The non-short-circuit | makes all ten checks run every time. Each check returns
		// mode.write() on a hit or mode.RemoteActionCompatParcelizer() otherwise, and each result
		// is converted before OR-ing. The total counts as a hit only if the OR covers every bit of
		// the converted form of mode.write().
		if (((mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(read, DefaultSettingsJsonTransform.read()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(write, DefaultSettingsJsonTransform.IconCompatParcelizer()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaBrowserCompat$MediaItem, DefaultSettingsJsonTransform.MediaBrowserCompat$CustomActionResultReceiver()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaBrowserCompat$MediaItem$1, DefaultSettingsJsonTransform.write()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaDescriptionCompat, DefaultSettingsJsonTransform.RemoteActionCompatParcelizer()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaBrowserCompat$SearchResultReceiver, DefaultSettingsJsonTransform.MediaBrowserCompat$MediaItem()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaBrowserCompat$ItemReceiver, DefaultSettingsJsonTransform.MediaBrowserCompat$ItemReceiver()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaMetadataCompat, DefaultSettingsJsonTransform.MediaDescriptionCompat()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(MediaBrowserCompat$CustomActionResultReceiver, DefaultSettingsJsonTransform.MediaBrowserCompat$SearchResultReceiver()))
			| mode.RemoteActionCompatParcelizer(this.IconCompatParcelizer(IconCompatParcelizer, DefaultSettingsJsonTransform.MediaBrowserCompat$MediaItem$1())))
			& mode.RemoteActionCompatParcelizer(mode.write())) == mode.RemoteActionCompatParcelizer(mode.write())) {
			return mode.write();
		}
		// Reached when some bit of the converted hit value was set by no check.
		return mode.RemoteActionCompatParcelizer();
	}

	// Reads the named static field of the looked-up class and checks whether it contains any of the given values
	private long IconCompatParcelizer(parseEventSignal signal, Set<parseEventSignal> values) {
		// A fresh DetectionMode for each check supplies the hit and miss values.
		DetectionMode mode = new DetectionMode();
		try {
			// getField finds only public fields, and get(null) needs the field to be static. A
			// missing field, an instance field, a null class or a null field value all throw and
			// end as a miss.
			Object fieldValue = this.RatingCompat.getField(signal.toString()).get(null);

			// Matching is a case-insensitive substring test using the default locale: a field
			// value of "ABC-Test" hits for the value "test". The first matching value returns at
			// once.
			for (parseEventSignal value : values) {
				if (fieldValue.toString().toLowerCase().contains(value.toString().toLowerCase())) {
					return mode.write();
				}
			}
		} catch (Exception e) {
		}

		// Also reached when the set is empty or no value appears in the field's text.
		return mode.RemoteActionCompatParcelizer();
	}
}

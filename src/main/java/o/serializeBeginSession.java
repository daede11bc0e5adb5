/*
 * Runs one request and reply exchange over a byte-stream transport and turns the decoded reply
 * into two groups of attribute lists. read fills a request with a fixed cipher choice and SHA256
 * for both digest slots, and lets the shared session object prepare it. It writes the prepared
 * bytes to the transport, reads the whole reply until end of stream and decodes it as UTF-8 text.
 * The same session object is then given the prepared state and parses the reply, and buildEntries
 * sorts the parsed items by name into lists. Two exception types become error codes -140 and -160;
 * any other failure, including a reply without both required items, makes read return null.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * One instance owns one transport and one session, so every read call on the same instance goes
 * through the same stream pair and the same session state.
 */
public final class serializeBeginSession implements CrashlyticsReportPersistence$$ExternalSyntheticLambda0 {

    /**
     * Set once in the static initializer from the first constructor chain; nothing else in this
     * class assigns it.
     */
    public static Signal write;
    /**
     * Supplies the output stream the request is written to and the input stream the whole reply is
     * read from, in that order, on each read call.
     */
    private setLicenseKey transport;
    /**
     * Created once in the constructor and reused by every read call; its IconCompatParcelizer
     * field is overwritten after each reply arrives, so state from one exchange carries into the
     * next.
     */
    private setLabelIban session;

    static {
        // Each chain is evaluated inside out: the innermost value comes from
        // capFilesCount.MediaBrowserCompat$CustomActionResultReceiver(), each constructor wraps
        // the value built just inside it, and addOnNewIntentListener is called on the outermost
        // wrapper. Only this first chain's result is stored.
        write = new setIdentifierFromUtf8Bytes(
                new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(
                new CrashlyticsReport$Session$Event$Application(
                new getOpenSessionIds(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(
                new getEventNameWithoutPriority(
                new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(
                new CrashlyticsReport$Session$Device$Builder(
                new CrashlyticsReport$Session$Device(
                new StaticSessionData$OsData(
                new parseArray(
                new synthesizeReportFile(
                new isNormalPriorityEventFile(
                new oldestEventFileFirst(
                new parseArray(
                new setIdentifierFromUtf8Bytes(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(
                new isNormalPriorityEventFile(
                capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
                )))))))))))))))))))))
                .addOnNewIntentListener();
        // The result of this eight-wrapper chain is not assigned, so it matters only for what its
        // constructors and the final call do; its constructors match, in the same order, the eight
        // innermost ones of the next chain.
        new CrashlyticsReport$Session$Device(
                new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(
                new StaticSessionData$OsData(
                new getStartTimestampMillis(
                new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(
                new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(
                new CrashlyticsReport$Session$Device(
                capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
                ))))))))
                .addOnNewIntentListener();
        // Same pattern, eighteen wrappers deep, and its result is likewise not stored.
        new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(
                new getEventNameWithoutPriority(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(
                new StaticSessionData$DeviceData(
                new setIdentifierFromUtf8Bytes(
                new isNormalPriorityEventFile(
                new oldestEventFileFirst(
                new StaticSessionData$OsData(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(
                new parseEventApp(
                new CrashlyticsReport$Session$Device(
                new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(
                new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(
                new StaticSessionData$OsData(
                new getStartTimestampMillis(
                new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(
                new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(
                new CrashlyticsReport$Session$Device(
                capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
                ))))))))))))))))))
                .addOnNewIntentListener();
    }

    /**
     * The session is seeded from TokenBuffer$Parser.write(signal, signal1) only when both signals
     * are non-null; if either one is null it starts from the no-argument constructor, so passing
     * one signal alone has the same effect as passing none.
     */
    public serializeBeginSession(setLicenseKey transport, Signal signal, Signal signal1) {
        this.transport = transport;
        session = signal != null && signal1 != null ? new setLabelIban(TokenBuffer$Parser.write(signal, signal1)) : new setLabelIban();
    }

    /**
     * Sends one request and returns the two entry groups built from the reply. signal is used
     * twice: it goes into the request and is copied again into the reply record given to the
     * session. signal1 and signal2 go only into the request.
     */
    @Override
    public final HttpResponse<convertTimestampFromSecondsToMs, convertTimestampFromSecondsToMs> read(Signal signal, Signal signal1, Signal signal2) throws CrashlyticsReportPersistence$$ExternalSyntheticLambda3 {
        // The cipher and both digest settings are fixed here and are not taken from the caller, so
        // every request made by this class carries the same three algorithm choices.
        FirebaseInstallationsRegistrar cipher = FirebaseInstallationsRegistrar.AES_CBC_128;
        serializeSessionDevice digest = serializeSessionDevice.SHA256;
        serializeSessionDevice digest1 = serializeSessionDevice.SHA256;
        writeToParcel request = new writeToParcel();
        request.write = cipher;
        request.MediaBrowserCompat$CustomActionResultReceiver = digest;
        request.RemoteActionCompatParcelizer = digest1;
        request.read = signal2;
        request.IconCompatParcelizer = signal;
        request.MediaBrowserCompat$ItemReceiver = signal1;
        // The session turns the filled request into a prepared object. Its read part supplies the
        // bytes to send, and its MediaBrowserCompat$CustomActionResultReceiver part is handed back
        // with the reply. This has to happen before the transport is used.
        setLabelIban.CustomActionResultReceiver prepared = session.MediaBrowserCompat$CustomActionResultReceiver(request);
        // Called once before the request is sent and again after the reply text has been parsed.
        BlinkIdActivity.IconCompatParcelizer();
        new Signal();
        try {
            // keeps the checked catch clause below valid
            if (false) {
                throw (setLicenseBuffer) null;
            }
            // The request is written and flushed before the input stream is read, so no buffered
            // request bytes are held back while this thread blocks waiting for the reply.
            OutputStream out = transport.RemoteActionCompatParcelizer();
            out.write(prepared.read.IconCompatParcelizer.write(BaseScanActivity$ResultListener.IconCompatParcelizer(), null));
            out.flush();
            InputStream in = transport.read();
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream collected = new ByteArrayOutputStream();
            // Reads until end of stream rather than up to a length or delimiter, so the reply
            // counts as complete only when the other side closes it. Each pass copies just the
            // count bytes read: a 10000-byte reply comes in as 8192 bytes, then 1808, then -1.
            while (true) {
                int count = in.read(buffer);
                if (count == -1) {
                    break;
                }
                collected.write(buffer, 0, count);
            }
            collected.flush();
            byte[] body = collected.toByteArray();
            // The whole body is decoded as UTF-8 before parsing; String's decoder replaces
            // malformed byte sequences instead of raising an error.
            Signal responseSignal = Signal.RemoteActionCompatParcelizer(new String(body, StandardCharsets.UTF_8));
            BlinkIdActivity.IconCompatParcelizer();
            // The reply record pairs the parsed text with the prepared object's second part and
            // the caller's first signal, which are the inputs session.write parses against.
            setLabelExpiryDate reply = new setLabelExpiryDate();
            reply.write = responseSignal;
            reply.RemoteActionCompatParcelizer = prepared.MediaBrowserCompat$CustomActionResultReceiver;
            reply.MediaBrowserCompat$CustomActionResultReceiver = signal;
            reply.IconCompatParcelizer = new EntityTemplate();
            // The session receives the prepared state only after a reply has arrived and before it
            // parses that reply, so a failed send or receive leaves its earlier state unchanged.
            session.IconCompatParcelizer = prepared.read;
            // session.write yields the parsed item list and header value that buildEntries reads.
            // A code-0 exception from buildEntries is caught by the last catch below and becomes a
            // null return.
            return buildEntries(session.write(reply));
        } catch (setLicenseBuffer e) {
            // An exception thrown from a catch block is not caught by the sibling catch clauses,
            // so the -140 and -160 codes reach the caller unchanged.
            throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(-140);
        } catch (setIntentDataTransferMode e) {
            throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(-160);
        } catch (DataException | IOException | CrashlyticsReportPersistence$$ExternalSyntheticLambda3 e) {
            return null;
        }
    }

    // Builds both entry lists from the parsed reply; fails when either required entry is missing.
    private static HttpResponse<convertTimestampFromSecondsToMs, convertTimestampFromSecondsToMs> buildEntries(onClick response) throws CrashlyticsReportPersistence$$ExternalSyntheticLambda3 {
        // Collects each list except the one made for a first-marker item, in the order the items
        // appear in the reply.
        ArrayList arrayList = new ArrayList();
        // entryList holds the item whose name matches the first marker and entryList2 the one
        // matching the second. A later item with the same name replaces the earlier one, so the
        // last match wins.
        EntryList entryList = null;
        EntryList entryList2 = null;
        // Items are sorted by their name string. For items named first marker, second marker and
        // something else, in that order, arrayList ends as [second-marker list, other list] and
        // entryList holds the first-marker list.
        for (describeContents next : response.IconCompatParcelizer) {
            // A fresh list is made for each item. Only the third-marker branch replaces it, only
            // the unmatched branch fills it as made, and the first two branches leave it unused.
            EntryList entryList3 = new EntryList();
            String str = next.MediaBrowserCompat$MediaItem$1;
            // First-marker branch: its list is kept in entryList only and never goes into
            // arrayList. Unlike the other branches, it tags the RemoteActionCompatParcelizer
            // attribute with withPinWithApplicationId.
            if (str.equals(((makePackagePaths.read) null).RemoteActionCompatParcelizer.toString())) {
                entryList = new EntryList();
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).IconCompatParcelizer.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaBrowserCompat$MediaItem$1).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).read.IconCompatParcelizer, FirebaseMessagingRegistrar.write(next.MediaBrowserCompat$MediaItem), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaDescriptionCompat.MediaBrowserCompat$ItemReceiver).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RemoteActionCompatParcelizer.IconCompatParcelizer, new CrashlyticsReport$Session$Event$Builder(next.MediaBrowserCompat$SearchResultReceiver), BlinkCardActivity.withPinWithApplicationId, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).write.IconCompatParcelizer, null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                // A null MediaDescriptionCompat$1 or RatingCompat value is stored as 0 rather than
                // left out, so an absent value and a real 0 look the same in the list.
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaDescriptionCompat.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.MediaDescriptionCompat$1 != null ? next.MediaDescriptionCompat$1.longValue() : 0), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.RatingCompat != null ? next.RatingCompat.longValue() : 0), onUnrecoverableError.withLocalPasswordWithoutDeviceFingerPrint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$SearchResultReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(next.MediaMetadataCompat.intValue()), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$ItemReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.IconCompatParcelizer(), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem$1.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(-1), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                // The last attribute holds the parsed MediaMetadataCompat$1 value, or null when
                // parsing returns null; the parse runs twice, once for the check and once for the
                // value.
                entryList.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RatingCompat$1.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1) != null ? Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1).IconCompatParcelizer : null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
            } else {
                // Second-marker branch: the same attributes as the first branch, except that the
                // RemoteActionCompatParcelizer attribute carries withPinWithoutDeviceFingerPrint.
                // The list is both kept in entryList2 and added to arrayList.
                if (str.equals(((makePackagePaths.read) null).read.toString())) {
                    entryList2 = new EntryList();
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).IconCompatParcelizer.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaBrowserCompat$MediaItem$1).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).read.IconCompatParcelizer, FirebaseMessagingRegistrar.write(next.MediaBrowserCompat$MediaItem), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaDescriptionCompat.MediaBrowserCompat$ItemReceiver).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RemoteActionCompatParcelizer.IconCompatParcelizer, new CrashlyticsReport$Session$Event$Builder(next.MediaBrowserCompat$SearchResultReceiver), BlinkCardActivity.withPinWithoutDeviceFingerPrint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).write.IconCompatParcelizer, null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaDescriptionCompat.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.MediaDescriptionCompat$1 != null ? next.MediaDescriptionCompat$1.longValue() : 0), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.RatingCompat != null ? next.RatingCompat.longValue() : 0), onUnrecoverableError.withLocalPasswordWithoutDeviceFingerPrint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$SearchResultReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(next.MediaMetadataCompat.intValue()), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$ItemReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.IconCompatParcelizer(), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem$1.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(-1), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    entryList2.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RatingCompat$1.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1) != null ? Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1).IconCompatParcelizer : null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    arrayList.add(entryList2);
                } else {
                    // Third-marker branch: it replaces the per-item list and differs from the
                    // others in two places. The search value goes under the MediaMetadataCompat
                    // key with BlinkCardActivity.none, and the RatingCompat value goes under the
                    // RatingCompat key with onUnrecoverableError.none instead of under the
                    // MediaBrowserCompat$MediaItem key.
                    if (str.equals(((makePackagePaths.IconCompatParcelizer) null).IconCompatParcelizer.toString())) {
                        entryList3 = new EntryList();
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).IconCompatParcelizer.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaBrowserCompat$MediaItem$1).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).read.IconCompatParcelizer, FirebaseMessagingRegistrar.write(next.MediaBrowserCompat$MediaItem), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaDescriptionCompat.MediaBrowserCompat$ItemReceiver).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaMetadataCompat.IconCompatParcelizer, new CrashlyticsReport$Session$Event$Builder(next.MediaBrowserCompat$SearchResultReceiver), BlinkCardActivity.none, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).write.IconCompatParcelizer, null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaDescriptionCompat.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.MediaDescriptionCompat$1 != null ? next.MediaDescriptionCompat$1.longValue() : 0), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RatingCompat.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.RatingCompat != null ? next.RatingCompat.longValue() : 0), onUnrecoverableError.none, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$SearchResultReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(next.MediaMetadataCompat.intValue()), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$ItemReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.IconCompatParcelizer(), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem$1.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(-1), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RatingCompat$1.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1) != null ? Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1).IconCompatParcelizer : null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    } else {
                        // Any other name: the item's own name string is parsed for the first
                        // attribute, and the RemoteActionCompatParcelizer attribute is tagged
                        // withPinWithDeviceFingerPrint.
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).IconCompatParcelizer.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(str).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).read.IconCompatParcelizer, FirebaseMessagingRegistrar.write(next.MediaBrowserCompat$MediaItem), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaDescriptionCompat.MediaBrowserCompat$ItemReceiver).IconCompatParcelizer, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RemoteActionCompatParcelizer.IconCompatParcelizer, new CrashlyticsReport$Session$Event$Builder(next.MediaBrowserCompat$SearchResultReceiver), BlinkCardActivity.withPinWithDeviceFingerPrint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).write.IconCompatParcelizer, null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaDescriptionCompat.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.MediaDescriptionCompat$1 != null ? next.MediaDescriptionCompat$1.longValue() : 0), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.read(next.RatingCompat != null ? next.RatingCompat.longValue() : 0), onUnrecoverableError.withLocalPasswordWithoutDeviceFingerPrint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$SearchResultReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(next.MediaMetadataCompat.intValue()), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$ItemReceiver.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.IconCompatParcelizer(), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).MediaBrowserCompat$MediaItem$1.IconCompatParcelizer, CrashlyticsReport$Session$Event$Builder.MediaBrowserCompat$CustomActionResultReceiver(-1), BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                        entryList3.IconCompatParcelizer(((makePackagePaths.RemoteActionCompatParcelizer) null).RatingCompat$1.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1) != null ? Signal.RemoteActionCompatParcelizer(next.MediaMetadataCompat$1).IconCompatParcelizer : null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
                    }
                    // Reached from both the third-marker branch and the unmatched branch, so each
                    // item that matches neither of the first two markers adds exactly one list.
                    arrayList.add(entryList3);
                }
            }
        }
        // Header list for the combined group: the parsed response.write value tagged
        // tokenSNWithLocalPasswordWithoutDeviceFingerprint, followed by an attribute with a null
        // value.
        EntryList entryList4 = new EntryList();
        entryList4.IconCompatParcelizer(makePackagePaths.write.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(response.write).IconCompatParcelizer, onUnrecoverableError.tokenSNWithLocalPasswordWithoutDeviceFingerprint, false);
        entryList4.IconCompatParcelizer(makePackagePaths.MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer, null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
        // With a one-slot array argument, a one-element list is copied into that array and a
        // longer list gets a new array. An empty list would leave slot 0 null, but that cannot be
        // returned, because the check below requires entryList2 and entryList2 is always added to
        // arrayList. combined is built before the check and dropped if it throws.
        convertTimestampFromSecondsToMs combined = new convertTimestampFromSecondsToMs(entryList4, (EntryList[]) arrayList.toArray(new EntryList[]{new EntryList()}));
        // Both required items must be present. A reply holding only a second-marker item, for
        // instance, throws code 0 here, and read then returns null.
        if (entryList == null || entryList2 == null) {
            throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(0);
        }
        // A second header is built with the same two attributes as entryList4, but as a separate
        // list, so the two results never share a header object.
        EntryList entryList5 = new EntryList();
        entryList5.IconCompatParcelizer(makePackagePaths.write.IconCompatParcelizer, Signal.RemoteActionCompatParcelizer(response.write).IconCompatParcelizer, onUnrecoverableError.tokenSNWithLocalPasswordWithoutDeviceFingerprint, false);
        entryList5.IconCompatParcelizer(makePackagePaths.MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer, null, BlinkCardActivity.humanReadableDataWithLocalPasswordWithoutDeviceFingerprint, false);
        // The first result holds every list from arrayList under entryList4. The second holds only
        // the first-marker list under entryList5.
        return new HttpResponse<>(combined, new convertTimestampFromSecondsToMs(entryList5, new EntryList[]{entryList}));
    }
}

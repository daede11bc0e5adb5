/*
 * Reads request data objects through the shared reader into plain data holders, one method per
 * holder type. Each method follows the same order: call reader.read() to open the object, then for
 * each field test presence with read(name), position with moveToField and take the value with
 * read(String.class). Required fields set a flag and are checked right after their lookup, so a
 * missing one throws RpcException before endObject is reached.
 */
package o;

/*
* Base class with helper methods for reading request data objects.
*/
public abstract class JsonRpcBase {
    protected JsonWriter writer;
    protected MicroblinkSDK reader;

    /**
     * Returns a PinChangeResult holding only activationCode, which is required.
     */
    protected final PinChangeResult readPinChangeResult() throws JsonRpc.RpcException, DataException {
        reader.read();
        PinChangeResult activationData = new PinChangeResult();
        boolean activationCodeSet = false;
        if (reader.read("activationCode")) {
            reader.moveToField("activationCode");
            activationData.activationCode = (String)reader.read(String.class);
            activationCodeSet = true;
        }
        // An object such as {"other":"x"} fails here, so no PinChangeResult is returned.
        if (!activationCodeSet) {
            throw new JsonRpc.RpcException("Missing required request data field: 'activationCode'.");
        }
        reader.endObject();
        return activationData;
    }

    /**
     * Fills an ExistingAppActivation where tokensnActivated and tokensnActivatedInitial are
     * required, and tokensnArchived and downloadId are left unset when absent.
     */
    protected final ExistingAppActivation readExistingAppActivation() throws JsonRpc.RpcException, DataException {
        reader.read();
        ExistingAppActivation tokenData = new ExistingAppActivation();
        if (reader.read("tokensnArchived")) {
            reader.moveToField("tokensnArchived");
            tokenData.tokensnArchived = (String)reader.read(String.class);
        }
        boolean tokensnActivatedSet = false;
        if (reader.read("tokensnActivated")) {
            reader.moveToField("tokensnActivated");
            tokenData.tokensnActivated = (String)reader.read(String.class);
            tokensnActivatedSet = true;
        }
        // Checked before tokensnActivatedInitial is looked up, so {"tokensnArchived":"a"} reports
        // tokensnActivated as the missing field, not tokensnActivatedInitial.
        if (!tokensnActivatedSet) {
            throw new JsonRpc.RpcException("Missing required request data field: 'tokensnActivated'.");
        }
        boolean tokensnActivatedInitialSet = false;
        if (reader.read("tokensnActivatedInitial")) {
            reader.moveToField("tokensnActivatedInitial");
            tokenData.tokensnActivatedInitial = (String)reader.read(String.class);
            tokensnActivatedInitialSet = true;
        }
        if (!tokensnActivatedInitialSet) {
            throw new JsonRpc.RpcException("Missing required request data field: 'tokensnActivatedInitial'.");
        }
        // Optional and read only after both required checks pass, so a request missing a required
        // field never reaches this lookup.
        if (reader.read("downloadId")) {
            reader.moveToField("downloadId");
            tokenData.downloadId = (String)reader.read(String.class);
        }
        // Reached only when every required field was present; a thrown RpcException leaves the
        // object without this closing call.
        reader.endObject();
        return tokenData;
    }

    /**
     * Same pattern with one required field; an object without accessToken throws
     * RpcException rather than returning a partly filled result.
     */
    protected final AccessToken readAccessToken() throws JsonRpc.RpcException, DataException {
        reader.read();
        AccessToken accessTokenData = new AccessToken();
        boolean accessTokenSet = false;
        if (reader.read("accessToken")) {
            reader.moveToField("accessToken");
            accessTokenData.accessToken = (String)reader.read(String.class);
            accessTokenSet = true;
        }
        if (!accessTokenSet) {
            throw new JsonRpc.RpcException("Missing required request data field: 'accessToken'.");
        }
        reader.endObject();
        return accessTokenData;
    }

    /**
     * Same steps and required fields as readExistingAppActivation, with one more optional field,
     * sxsMobileApplicationId, read between the required checks and downloadId.
     */
    protected final NewAppActivation readNewAppActivation() throws JsonRpc.RpcException, DataException {
        reader.read();
        NewAppActivation systemData = new NewAppActivation();
        if (reader.read("tokensnArchived")) {
            reader.moveToField("tokensnArchived");
            systemData.tokensnArchived = (String)reader.read(String.class);
        }
        boolean tokensnActivatedSet = false;
        if (reader.read("tokensnActivated")) {
            reader.moveToField("tokensnActivated");
            systemData.tokensnActivated = (String)reader.read(String.class);
            tokensnActivatedSet = true;
        }
        // With only tokensnArchived and sxsMobileApplicationId present, the method throws here and
        // never reads sxsMobileApplicationId.
        if (!tokensnActivatedSet) {
            throw new JsonRpc.RpcException("Missing required request data field: 'tokensnActivated'.");
        }
        boolean tokensnActivatedInitialSet = false;
        if (reader.read("tokensnActivatedInitial")) {
            reader.moveToField("tokensnActivatedInitial");
            systemData.tokensnActivatedInitial = (String)reader.read(String.class);
            tokensnActivatedInitialSet = true;
        }
        if (!tokensnActivatedInitialSet) {
            throw new JsonRpc.RpcException("Missing required request data field: 'tokensnActivatedInitial'.");
        }
        // Optional: when absent, sxsMobileApplicationId keeps whatever value a new
        // NewAppActivation starts with.
        if (reader.read("sxsMobileApplicationId")) {
            reader.moveToField("sxsMobileApplicationId");
            systemData.sxsMobileApplicationId = (String)reader.read(String.class);
        }
        if (reader.read("downloadId")) {
            reader.moveToField("downloadId");
            systemData.downloadId = (String)reader.read(String.class);
        }
        reader.endObject();
        return systemData;
    }
}

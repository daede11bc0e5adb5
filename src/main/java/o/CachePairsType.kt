/*
 * Jackson type token that lets JSON deserialize into a String-to-String HashMap.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference
import java.util.HashMap

class CachePairsType internal constructor() : TypeReference<HashMap<String, String>>()

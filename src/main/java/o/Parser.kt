/*
 * Defines a Parcelable result holder and a set of factory functions for service calls. `Result`
 * carries an optional string and an optional byte list. `writeToParcel` and the parcel constructor
 * must handle the two fields in the same order, text first and then the list. `State` returns
 * functions of two kinds. Some hand the container to a separate closure class, with either
 * `GlobalScope` or a scope the caller gives. The others are inline lambdas that look up an
 * `AmountParser` under a fixed call name, fetch the "setup" entry and build a lazily started
 * `Deferred` on `Dispatchers.IO` in the given scope.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * With an internal constructor, code outside the module cannot create instances; the class has no
 * members of its own besides the nested `Result`.
 */
class Parser internal constructor() {
	class Result() : Parcelable {
		@JvmField
		var text: String? = null
		/**
		 * This stays null until the object is read from a parcel or written to one; after either
		 * of those it is at least an empty list.
		 */
		@JvmField
		var bytes: ArrayList<Byte>? = null

		/**
		 * The reads must follow `writeToParcel`'s order: text, then list. Reading them the other
		 * way round would misread the stream.
		 */
		constructor(parcel: Parcel) : this() {
			// The cast throws `ClassCastException` if the stored value is neither null nor a
			// `String`.
			text = ParcelHelper.readValue(parcel) as String?
			val list = ArrayList<Byte>()
			// The list is assigned before it is filled, so `bytes` points to the same instance
			// that `readList` populates.
			bytes = list
			parcel.readList(list, Byte::class.java.getClassLoader())
		}

		/**
		 * Writing has a side effect: a null `bytes` is replaced by an empty list on this object.
		 * Example: `Result()` with `bytes` null is written as an empty list, and the reading side
		 * gets `[]`, not null.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			ParcelHelper.writeValue(out, text)
			if (bytes == null) {
				bytes = ArrayList()
			}
			out.writeList(bytes)
		}
		/**
		 * Zero means the parcel carries no file descriptors.
		 */
		override fun describeContents() = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Result> = object: Parcelable.Creator<Result> {
				override fun createFromParcel(source: Parcel) = Result(source)
				// The array starts with every slot null.
				override fun newArray(size: Int) = arrayOfNulls<Result>(size)
			}

		}

		// Factories for service calls: each returns a function that starts the call lazily on the IO dispatcher.
		object State {
			/**
			 * `make7` is the only factory that takes no request parameters.
			 */
			@JvmStatic
			fun make7(
				container: DependencyContainer
			): () -> Any? = ParserResultStateClosure7(container, GlobalScope)

			@JvmStatic
			fun make6(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure6(container, GlobalScope, params)

			/**
			 * Unlike most factories here, `make9` and `make10` accept a null parameter list.
			 */
			@JvmStatic
			fun make9(
				container: DependencyContainer,
				status: String,
				security: String,
				params: List<RequestParam>?
			): () -> Any? = ParserResultStateClosure9(container, GlobalScope, status, security, params)

			@JvmStatic
			fun make10(
				container: DependencyContainer,
				description: String,
				params: List<RequestParam>?
			): () -> Any? = ParserResultStateClosure10(container, GlobalScope, description, params)

			@JvmStatic
			fun make2(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure2(container, GlobalScope, params)

			/**
			 * The container lookups run each time the returned function is called, not when
			 * `make16` runs. Each call returns a new `Deferred`. Because it starts `LAZY`, no work
			 * happens until the caller calls `start()` or `await()`.
			 */
			@JvmStatic
			fun make16(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<String>> = {
				val parser = container.get(AmountParser::class, "registerActivation") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure16x2(parser, params, entry))
			}

			@JvmStatic
			fun make18(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure18(container, GlobalScope, params)

			@JvmStatic
			fun make8(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure8(container, GlobalScope, params)

			/**
			 * This follows the same pattern as `make16`, looking up the parser under
			 * "getServiceActivationCode".
			 */
			@JvmStatic
			fun make12(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<ActivationCode>> = {
				val parser = container.get(AmountParser::class, "getServiceActivationCode") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure12x2(parser, params, entry))
			}

			/**
			 * The same pattern again, with the lookup name "getServiceActivationCodePublic" and a
			 * `PublicActivationCode` result.
			 */
			@JvmStatic
			fun make14(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<PublicActivationCode>> = {
				val parser = container.get(AmountParser::class, "getServiceActivationCodePublic") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure14x2(parser, params, entry))
			}

			/**
			 * The same pattern, looking up the parser under "changeTokenAuthenticationMethod".
			 */
			@JvmStatic
			fun make1(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<String>> = {
				val parser = container.get(AmountParser::class, "changeTokenAuthenticationMethod") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure1x1(parser, params, entry))
			}

			@JvmStatic
			fun make3(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure3(container, GlobalScope, params)

			@JvmStatic
			fun make11(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure11(container, GlobalScope, params)

			@JvmStatic
			fun make13(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure13(container, GlobalScope, params)

			@JvmStatic
			fun make22(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure22(container, GlobalScope, params)

			/**
			 * This uses the same closure class as `make22` but runs it in the caller's scope. The
			 * typed return compiles only because that class is a function returning
			 * `Deferred<CallResult<String>>`.
			 */
			@JvmStatic
			fun make22InScope(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<String>> = ParserResultStateClosure22(container, scope, params)

			@JvmStatic
			fun make4(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure4(container, GlobalScope, params)

			/**
			 * Like `make22InScope`, this runs `make4`'s closure class in the caller's scope rather
			 * than `GlobalScope`.
			 */
			@JvmStatic
			fun make4InScope(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<ServiceResult>> = ParserResultStateClosure4(container, scope, params)

			@JvmStatic
			fun make5(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure5(container, GlobalScope, params)

			@JvmStatic
			fun make21(
				container: DependencyContainer,
				params: List<RequestParam>
			): () -> Any? = ParserResultStateClosure21(container, GlobalScope, params)

			/**
			 * `make15` and `make19` both produce `TokenFlag` results; they differ only in the
			 * lookup name and the closure they pass to `async`.
			 */
			@JvmStatic
			fun make15(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<TokenFlag>> = {
				val parser = container.get(AmountParser::class, "getGlobalTokenFlag") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure15x1(parser, params, entry))
			}

			@JvmStatic
			fun make19(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<TokenFlag>> = {
				val parser = container.get(AmountParser::class, "getUserTokenFlag") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure19x1(parser, params, entry))
			}

			/**
			 * This yields the same `ActivationCode` result type as `make12`, but uses the lookup
			 * name "migrateToken".
			 */
			@JvmStatic
			fun make17(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<ActivationCode>> = {
				val parser = container.get(AmountParser::class, "migrateToken") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure17x4(parser, params, entry))
			}

			/**
			 * The same lazy IO pattern, looking up the parser under "notifyTokenMigration".
			 */
			@JvmStatic
			fun make20(
				container: DependencyContainer,
				params: List<RequestParam>,
				scope: CoroutineScope
			): () -> Deferred<CallResult<String>> = {
				val parser = container.get(AmountParser::class, "notifyTokenMigration") as AmountParser
				val entry = container.getEntry("setup")
				scope.async(Dispatchers.IO, CoroutineStart.LAZY, ParserResultStateClosure20x2(parser, params, entry))
			}
		}
	}
}

package common

import android.content.Context
import core.JsonRpcClient
import core.RpcParam
import core.ServerConnection
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import model.KeyValuePair
import o.ClientProvider
import o.ModelReader

/** Loads a chart's data from the server (`getChartData`, the chart's name and its parameters). */
class ChartLoader(private val client: JsonRpcClient) {

    fun load(name: String, parameters: List<KeyValuePair>?): ChartData {
        val params = listOf(RpcParam("name", name)) + parameters.orEmpty().map { RpcParam(it.label ?: "", it.value) }
        return ModelReader.read(client.postRequest("getChartData", params)) as ChartData
    }

    companion object {
        /** A loader on the app's server connection. */
        fun create(context: Context) = ChartLoader(
            (context.applicationContext as? ClientProvider)?.rpcClient() ?: ServerConnection.fromSettings(context))
    }
}

/** A chart data load's outcome: the data, or the error that stopped it. */
class ChartLoadResult(val data: ChartData? = null, val error: Exception? = null)

object ChartDataLoader {
    /** The load of a chart's data off the main thread, started when the returned function is called. */
    fun loadAsync(loader: ChartLoader, name: String, parameters: List<KeyValuePair>?): () -> Deferred<ChartLoadResult> = {
        GlobalScope.async(Dispatchers.IO) {
            try {
                ChartLoadResult(data = loader.load(name, parameters))
            } catch (e: Exception) {
                ChartLoadResult(error = e)
            }
        }
    }
}

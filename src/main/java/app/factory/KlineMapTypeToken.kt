package app.factory

import com.cyvatro.rabex.data.model.KlineResponse
import java.util.HashMap
import com.google.gson.reflect.TypeToken

/**
 * Carries HashMap<String, KlineResponse> as the type that getKlineMap passes to Gson().fromJson.
 */
class KlineMapTypeToken : TypeToken<HashMap<String, KlineResponse>>()

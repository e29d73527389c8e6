/*
 * Serializes a ChartPoint list to a JSON string with Gson, passing the full generic list type.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvatro.rabex.data.model.ChartPoint

public class ChartPointJsonConverter  constructor(){

     public fun toJson(chartPoints: List<ChartPoint>): String {
        val json = object : TypeToken<List<ChartPoint>>() {}.getType()
        return (Gson().toJson(chartPoints, json))
    }
}

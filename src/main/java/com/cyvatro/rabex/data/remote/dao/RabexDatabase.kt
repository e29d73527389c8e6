/*
 * Room database base class whose generated implementation supplies the combined market repository
 * and the market chart DAO.
 */
package com.cyvatro.rabex.data.remote.dao

import androidx.room.RoomDatabase
import app.market2.CombineMarketRepository
import app.market2.MarketChartDao

abstract class RabexDatabase: RoomDatabase(){
    abstract fun combineMarketRepository(): CombineMarketRepository
    abstract fun marketChartDao(): MarketChartDao
}

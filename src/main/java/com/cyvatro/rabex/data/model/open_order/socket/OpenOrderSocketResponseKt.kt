/*
 * Copies each field of an OpenOrderSocketResponse one-to-one into a Row, with no conversion, so a
 * socket order update can be used wherever a Row is expected. The JvmName fixes the class name
 * that Java callers see.
 */
@file:JvmName("OpenOrderSocketResponseKt")

package com.cyvatro.rabex.data.model.open_order.socket

import com.cyvatro.rabex.data.model.Row

/**
 * fills stays nullable and is handed over as is.
 */
fun mapOpenOrderResponseToRow(openOrder: OpenOrderSocketResponse): Row {
    return Row(
        avgPrice = openOrder.avgPrice,
        base = openOrder.base,
        cummulativeQuoteQty = openOrder.cummulativeQuoteQty,
        executedQty = openOrder.executedQty,
        fills = openOrder.fills,
        invoiceId = openOrder.invoiceId,
        origQty = openOrder.origQty,
        origQuoteQty = openOrder.origQuoteQty,
        price = openOrder.price,
        quote = openOrder.quote,
        side = openOrder.side,
        status = openOrder.status,
        symbol = openOrder.symbol,
        timeInForce = openOrder.timeInForce,
        transactTime = openOrder.transactTime,
        type = openOrder.type,
        updateTime = openOrder.updateTime
    )
}

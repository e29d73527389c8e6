/*
 * Enumerates the three colors an OrderBook row can hold in its nullable color field.
 */
package com.cyvatro.rabex.data.model.order_book

enum class OrderColor {
    GREEN, RED, BLACK
}

package p2p

/** The two kinds of P2P order form: a limit order at a set price, or a market order. */
enum class OrderType {
    LIMIT,
    MARKET
}

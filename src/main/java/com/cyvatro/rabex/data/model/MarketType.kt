/*
 * Names three market kinds: OTC, P2P, or both of them together.
 */
package com.cyvatro.rabex.data.model

enum class MarketType{
  OTC,
  P2P,
  BOTH
}

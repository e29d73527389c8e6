/*
 * Names three node kinds: unspecified, full node or third party.
 */
package app.factory

enum class NodeType {
    UNSPECIFIED,
    FULL_NODE,
    THIRD_PARTY;
}

// Stand-in for Compose foundation's InteractionSource under a relocated name.
package app.collect

interface OwnerBase

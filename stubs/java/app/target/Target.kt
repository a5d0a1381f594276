// Stand-in name for Compose runtime's MutableState<Boolean> (the state an interaction collector sets): the served class itself.
package app.target

typealias Target = androidx.compose.runtime.MutableState<Boolean>

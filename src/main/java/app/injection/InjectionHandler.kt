/*
 * One-method sink that takes an Injection and runs it in its page.
 */
package app.injection

/**
 * Runs injections in the page it shows: a section or the internal browser.
 */
interface InjectionHandler {
    fun injectionRequired(injection: Injection)
}

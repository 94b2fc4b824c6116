/*
 * A Runnable whose run calls the subclass's doWork unless kill has set a flag; runAgain clears
 * that flag.
 */
package ir.telsanix

abstract class KillableRunnable : Runnable {

    private var isKilled = false

    override fun run() {
        if (!isKilled) {
            doWork()
        }
    }

    fun kill() {
        isKilled = true
    }

    fun runAgain(){
        isKilled = false
    }

    abstract fun doWork()

}

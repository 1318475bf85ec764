package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Depending on the worker's flag, either runs {@link ConstraintTrackingWorker#c()}
 * or hands the result future to the worker
 */
public class ConstraintCheckRunnable implements Runnable
{
	public final ConstraintTrackingWorker worker;
	public final d.e.c.a.a.a_2 resultFuture;
	
	public ConstraintCheckRunnable(ConstraintTrackingWorker worker, d.e.c.a.a.a_2 resultFuture)
	{
		this.worker = worker;
		this.resultFuture = resultFuture;
	}
	
	@Override
	public void run()
	{
		// Holds the lock on worker.c so reading worker.d and acting on it cannot interleave with
		// other code synchronized on it.
		synchronized(worker.c)
		{
			if(worker.d)
			{
				worker.c();
			}
			else
			{
				worker.e.b(resultFuture);
			}
		}
	}
}

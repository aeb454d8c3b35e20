/*
 * Downloads a list of URLs into files under one directory, using a shared executor. startDownload
 * queues a single task that fetches the URLs one after another. Each attempt, whether it succeeds
 * or fails, increments a counter under lock. When the counter reaches the list size, the executor
 * is shut down and the listener's onFinish runs. DEFAULT_TASK_EXECUTOR starts null and must be
 * assigned, for example from newFixedThreadPool, before startDownload is called.
 */
package garvilix.menu;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadService{
    /**
     * 8 KiB, used for both the input and the output buffer.
     */
    public final int IO_BUFFER_SIZE = 8 * 1024;
    private String downloadPath;
    private List listURL;
    private Object lock=new Object();
    /**
     * Count of finished attempts, changed only in statDownloadNum under lock.
     */
    private int size=0;
    DownloadStateListener listener;
    
    public DownloadService(String path,List list,DownloadStateListener listener){
    	this.downloadPath=path;
    	this.listURL=list;
    	this.listener=listener;
    	System.out.println("次数");
    }
    

    /**
     * Removes every '*' and URL-encodes the name as UTF-8, then joins it to the directory's
     * absolute path. Returns null if the encoding is refused.
     */
    public static String createFilePath(File dir,String fileName) {
        String cacheFilePath = null;

        try {
            final String fileNameEncode = fileName.replace("*", "");
            cacheFilePath = dir.getAbsolutePath() + File.separator
                    + URLEncoder.encode(fileNameEncode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return cacheFilePath;
    }
  
    private File downloadBitmap(String urlString){
        // The file name is taken from MainMenu.name_url at the count of URLs tried so far, not from
        // urlString, so downloads must run in list order.
        final File cacheFile = new File(createFilePath(new File(downloadPath),"xc"+MainMenu.name_url[size]+".jpg"));
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Bytes are copied one at a time, and the 8 KiB buffers on both sides keep each byte
            // from going straight to the stream.
            final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream(), IO_BUFFER_SIZE);
            out = new BufferedOutputStream(new FileOutputStream(cacheFile), IO_BUFFER_SIZE);
            int b;
            // read and write failures are logged and end this download as failed
            while (true) {
				try {
					b = in.read();
					if (b == -1) {
						break;
					}
					out.write(b);
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
            }
            in.close();
            statDownloadNum();
            return cacheFile;
        } catch (final IOException e) {
            e.printStackTrace();
            // A failed download is reported and still counted, so the next file takes the next
            // name and onFinish comes once every URL has been tried.
            listener.onFailed();
            statDownloadNum();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (final IOException e) {
                	e.printStackTrace();
                }
            }
        }
        return null;
    }
    
    public static ExecutorService DEFAULT_TASK_EXECUTOR = null;
    public static ExecutorService newFixedThreadPool(int nThreads) {
        // Builds a pool with exactly one thread and a queue of ten. When the queue is full, the
        // oldest waiting task is dropped.
        return new ThreadPoolExecutor(1, 1,1L, TimeUnit.SECONDS,new ArrayBlockingQueue(10), new ThreadPoolExecutor.DiscardOldestPolicy());
    }
    
    private void statDownloadNum()
    {
    	synchronized (lock)
    	{
    		size++;

    	    // Only the attempt that makes size equal the list size ends the run. With an empty
    	    // list no attempt happens, so onFinish is never called.
    	    if(size==listURL.size())
    	    {
    	    	// shutdownNow interrupts running tasks, here the calling task itself, which has no
    	    	// URLs left to fetch.
    	    	DEFAULT_TASK_EXECUTOR.shutdownNow();
    	    	listener.onFinish();
    	    }
    	    
    	}

    }
    
    public void startDownload(){
    	  File file =new File(downloadPath);
    	  if(!file.exists()){
    	    file.mkdirs();
    	  }
        try {
            // If the executor refuses the task or has not been set, onFailed runs on the caller's
            // thread rather than the worker's.
            DEFAULT_TASK_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
    		       		Iterator iterator = listURL.iterator();
    					while (iterator.hasNext()) {
    						String url = (String) iterator.next();
    					    downloadBitmap(url);
    					}
                }
            });
        } catch (final RejectedExecutionException e) {
        	e.printStackTrace();
        	listener.onFailed();
        }
        catch (final Exception e) {
        	e.printStackTrace();
        	listener.onFailed();
        }
    }
    
     /**
     * 图片下载状态监听器
     * 
     */
    public interface DownloadStateListener {
        void onFinish();

        void onFailed();
    }

}

/*
 * A concrete list type of Article that Gson can target directly.
 */
package au.com.valrevan.repository.trip.model

import java.util.ArrayList

class ArticleList : ArrayList<Article>()

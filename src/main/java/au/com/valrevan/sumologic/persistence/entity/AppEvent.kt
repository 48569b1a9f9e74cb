/*
 * One stored event row: a timestamp string and a string map, with a row id that Room generates.
 */
package au.com.valrevan.sumologic.persistence.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "appEvents")
data class AppEvent(

        val eventTimestamp: String,

        val map: Map<String, String> = emptyMap()
) :Serializable{

        @PrimaryKey(autoGenerate = true)
        var id: Long = 0

}

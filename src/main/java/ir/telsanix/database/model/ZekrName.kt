/*
 * Holds a zekr's id, name, order and category, with its ids, texts and count fields all kept as
 * strings.
 */
package ir.telsanix.database.model

class ZekrName( var id: Int, var name: String, var ids: String, var texts: String,
                var order: Int, var user_recent_counts: String, var user_last_total_counts: String,
                var default_total_counts: String, var category: String ) {

}

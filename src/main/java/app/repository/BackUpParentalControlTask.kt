/*
 * Serialises the parental-control categories from getCategories("all", false) into a JSONArray of
 * objects with user and category fields. It returns null instead of an empty array when the result
 * is null or empty.
 */
package app.repository

import org.json.JSONArray
import org.json.JSONObject

internal fun BackUpParentalControlTask(repository: BackUpRepository): JSONArray? {


    val parentalControlModelList =
        repository.parentalControlDatabase.getCategories("all", false)

    if (parentalControlModelList.isNullOrEmpty()) return null

    val array = JSONArray()
    for (parentalControlModel in parentalControlModelList) {
        val jsonObject = JSONObject()
        jsonObject.put("userid", parentalControlModel.userId)
        jsonObject.put("category_id", parentalControlModel.categoryId)
        jsonObject.put("category_name", parentalControlModel.categoryName)
        jsonObject.put("category_type", parentalControlModel.categoryType)
        array.put(jsonObject)
    }

    return array
}

package app.api;

import j.b.d_2;
import j.b.e_2;
import j.b.l;
import j.b.p;
import j.b.q;

import app.api.model.AttackMapper;
import app.api.model.MapEntry;

import java.util.ArrayList;

public interface MapApi {

    /**
     * Path names match the template placeholders.
     */
    @e_2("designs/builder-hall-{index}?")
    j.b_2<ArrayList<MapEntry>> getBuilderHallDesigns(@p("index") int index,
                                                            @q("sort") String sort);

    /**
     * Example: index 9 and type war give designs/town-hall-9-war-base?.
     */
    @e_2("designs/town-hall-{index}-{type}-base?")
    j.b_2<ArrayList<MapEntry>> getTownHallDesigns(@p("index") int index,
                                                         @p("type") String type,
                                                         @q("sort") String sort);

    @e_2("designs/funny-base?")
    j.b_2<ArrayList<MapEntry>> getFunnyDesigns(@q("sort") String sort);

    @e_2("units")
    j.b_2<ArrayList<AttackMapper>> getUnits();

    /**
     * The id and fc values are both passed as strings.
     */
    @d_2
    @l("map/update-view-count")
    j.b_2<Object> updateViewCount(@j.b.b_2("id") String id,
                                          @j.b.b_2("fc") String fc);
}

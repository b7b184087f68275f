package com.telrato.render;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_5819;

/**
 * Every client tick, while ACTIVE holds true for client.field_1724's UUID, spawns a ring, a cloud
 * shell and an orbit of particles around it.
 */
@Environment(EnvType.CLIENT)
public class StarAuraParticles {

    /**
     * A UUID that is absent counts as false.
     */
    public static final Map<UUID, Boolean> ACTIVE = new HashMap<>();

    private static final float MIN_RADIUS = 2.0f;  // Минимальный радиус сферы
    private static final float MAX_RADIUS = 5.0f;  // Максимальный радиус сферы

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register((class_310 client) -> {
            if (client.field_1724 == null) return;
            if (!ACTIVE.getOrDefault(client.field_1724.method_5667(), false)) return;

            class_5819 rand = client.field_1724.method_6051();

            // Позиция игрока для размещения эффектов ауры
            double x = client.field_1724.method_23317();
            double y = client.field_1724.method_23318() + 1.5; // немного выше игрока
            double z = client.field_1724.method_23321();

            // 1. Яркие звезды, кружащиеся вокруг игрока, радиус варьируется от MIN_RADIUS до MAX_RADIUS
            // количество звезд в кольце
            int ringParticles = 30;
            for (int i = 0; i < ringParticles; i++) {
                // угол равномерно по кругу, с вращением со временем
                float angle = (float)(2 * Math.PI * i / ringParticles) + client.field_1724.field_6012 * 0.03f;
                // Jitter of up to ±0.2 rad.
                angle += (rand.method_43057() - 0.5f) * 0.4f; // добавить случайный разброс

                // радиус, случайный между MIN и MAX
                float radiusOffset = MIN_RADIUS + rand.method_43057() * (MAX_RADIUS - MIN_RADIUS);

                // Вычисление позиции на кольце
                float px = radiusOffset * (float)Math.cos(angle);
                // небольшой разброс по высоте
                float py = (rand.method_43057() - 0.5f) * 0.3f;
                float pz = radiusOffset * (float)Math.sin(angle);

                // Спавн частиц, чередуя два вида
                if(i % 2 == 0) {
                    client.field_1687.method_8406(class_2398.field_11240, x + px, y + py, z + pz,
                            0, 0, 0);
                } else {
                    client.field_1687.method_8406(class_2398.field_17430, x + px, y + py, z + pz,
                            0, 0, 0);
                }
            }

            // 2. Облака по сфере вокруг игрока
            // Радиус облаков равен максимальному радиусу звезд
            float cloudRadius = MAX_RADIUS;
            int cloudParticles = 15;
            for (int i = 0; i < cloudParticles; i++) {
                // Облака рандомно разбросаны по сфере
                // Используем сферические координаты с rand
                float phi = (float) Math.acos(1.0 - 2.0 * rand.method_43057()); // от 0 до PI
                float theta = (float) (rand.method_43057() * Math.PI * 2);   // от 0 до 2PI

                float px = cloudRadius * (float)(Math.sin(phi) * Math.cos(theta));
                float py = cloudRadius * (float)Math.cos(phi);
                float pz = cloudRadius * (float)(Math.sin(phi) * Math.sin(theta));

                // Маленькие облака (CLOUD-частицы) со случайно выбранной скоростью
                float c = rand.method_43057();
                if(c < 0.5f) {
                    client.field_1687.method_8406(class_2398.field_11226, x + px, y + py, z + pz, 0.3f, 0.4f, 0.8f);
                } else if(c < 0.75f) {
                    client.field_1687.method_8406(class_2398.field_11226, x + px, y + py, z + pz, 0.6f, 0.6f, 0.6f);
                } else {
                    client.field_1687.method_8406(class_2398.field_11226, x + px, y + py, z + pz, 0.9f, 0.9f, 1.0);
                }
            }

            // 3. Дополнительный "вращающийся" эффект - круговой эффект вокруг игрока
            float angle = client.field_1724.field_6012 * 0.02f;
            int orbitingCount = 12;
            for(int i=0; i < orbitingCount; i++) {
                float orbitAngle = angle + (float) (2 * Math.PI * i / orbitingCount);
                // Случайная высота орбиты на сфере
                float orbitHeight = (float) Math.asin((rand.method_43057() - 0.5f) * 2);
                float px = MAX_RADIUS * (float)Math.cos(orbitHeight) * (float)Math.cos(orbitAngle);
                float py = MAX_RADIUS * (float)Math.sin(orbitHeight);
                float pz = MAX_RADIUS * (float)Math.cos(orbitHeight) * (float)Math.sin(orbitAngle);

                client.field_1687.method_8406(class_2398.field_11226, x + px, y + py, z + pz,
                        0.5, 0.55f, 0.7f);
            }

        });
    }
}
